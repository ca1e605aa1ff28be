/*
 * Shows a device list with two row kinds in one adapter: type 0 is a summary row carrying a count,
 * and type 1 is a device row with IMEI and time. Each item must report the type that matches its
 * class, since convert casts according to getItemType.
 */
package com.mitano.m2m.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.DeviceListBean;
import com.mitano.m2m.net.data.SumData;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DeviceAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public DeviceAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_sum);
        addItemType(1, R.layout.item_device);

    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity data) {
        switch (data.getItemType()) {
            case 0:
                SumData sumData = (SumData) data;
                // Shows the count followed by a fixed suffix, for example "3条".
                holder.setText(R.id.tv_sum,sumData.sum+"条");
                // A count of zero hides layout_empty; any other count shows it.
                if (sumData.sum==0){
                    holder.setVisible(R.id.layout_empty,false);
                }else {
                    holder.setVisible(R.id.layout_empty,true);
                }
                break;
            case 1:
                DeviceListBean deviceListBean = (DeviceListBean) data;
                holder.setText(R.id.tv_imei,deviceListBean.imei);
                holder.setText(R.id.tv_time,deviceListBean.time);
                // Both the status and delete buttons feed the item-child click callback, where the
                // host tells them apart by view id.
                holder.addOnClickListener(R.id.status);
                holder.addOnClickListener(R.id.delete);
                break;
        }
    }
}
