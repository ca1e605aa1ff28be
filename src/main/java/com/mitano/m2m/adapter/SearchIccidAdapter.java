/*
 * Renders a mixed search list with two row types: a summary row holding a count, and ICCID rows
 * with a time and two clickable areas.
 */
package com.mitano.m2m.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.IccidData;
import com.mitano.m2m.net.data.SumData;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchIccidAdapter extends
        BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    protected SearchIccidAdapter(){
        super(null);
    }
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Item type 0 is cast to SumData and type 1 to IccidData, so each entity must report the
        // type that matches its class or the cast throws.
        switch (item.getItemType()) {
            case 0:
                SumData sumData=(SumData) item;
                // A sum of 12 shows as "12" followed by the unit character, and ll_dataVacant is
                // made visible only when the sum is non-zero.
                helper.setText(R.id.tv_sum,sumData.sum+"条");
                if (sumData.sum==0){
                    helper.setVisible(R.id.ll_dataVacant,false);
                }else {
                    helper.setVisible(R.id.ll_dataVacant,true);
                }
                break;
            case 1:
                IccidData iccidData=(IccidData)item;
                helper.setText(R.id.tv_iccid, iccidData.iccid);
                helper.setText(R.id.tv_userTime, iccidData.time);
                helper.addOnClickListener(R.id.cl_search_item);
                helper.addOnClickListener(R.id.iv_delete_iccid);
                break;
            default:
                break;
        }
    }
}
