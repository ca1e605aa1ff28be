/*
 * Shows a coupon's name, code and end time through formatted resource strings, reading the context
 * from the row view on each bind. The use button is registered as a child click target only while
 * showAction is true, and showAction starts out false.
 */
package com.mitano.m2m.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.CouponData;

public class CouponAdapter extends BaseQuickAdapter<CouponData.CouponItem, BaseViewHolder> {

    private Context context;
    boolean showAction;

    protected CouponAdapter(){
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponData.CouponItem item) {
        context = helper.itemView.getContext();
        helper.setText(R.id.text_coupon_title, String.format(context.getString(R.string.format_coupon_name), item.getName()));
        helper.setText(R.id.text_coupon_code, String.format(context.getString(R.string.format_coupon_code), item.getCode()));
        helper.setText(R.id.text_coupon_time, String.format(context.getString(R.string.format_coupon_time), item.getEndTime()));
        if (showAction) {
            helper.addOnClickListener(R.id.btn_use);
        }
    }
}
