/*
 * Renders customer service entries as rows with a remote icon, a title, an optional subtitle and a
 * forward arrow. Taps on layout_customer_item are reported through the item-child click callback.
 */
package com.mitano.m2m.adapter;

import app.glide.GlideHelper;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.CustomerServiceData;
import com.mitano.m2m.utils.BaseUtils;

import java.util.List;

public class CustomerServiceAdapter extends BaseQuickAdapter<CustomerServiceData.RowsBean, BaseViewHolder> {

    private Context context;

    public CustomerServiceAdapter(List datas, Context context) {
        super(R.layout.item_customer, datas);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder holder, CustomerServiceData.RowsBean data) {
        ImageView img_icon =  holder.getView(R.id.img_icon);
        GlideHelper.with(context).loadUrl(data.getIcon_url()).defaultStyle().into(img_icon);
        // The arrow is visible for any jump_type other than 0.
        holder.setVisible(R.id.img_go, (data.getJump_type() == 0 ? false : true));
        // The flag passed for the subtitle view follows whether the subtitle is non-empty.
        holder.setGone(R.id.tv_remark,(BaseUtils.INSTANCE.notEmpty(data.getSubtitle())));
        holder.setText(R.id.tv_title,data.getTitle());
        holder.setText(R.id.tv_remark,data.getSubtitle());

        holder.addOnClickListener(R.id.layout_customer_item);

    }
}
