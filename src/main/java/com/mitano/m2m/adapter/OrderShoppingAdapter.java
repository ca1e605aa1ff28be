/*
 * Shows redeemed shop goods (UserPrizeData) in item_user_order_shopping rows. Each row has the
 * name, a price in coins, yuan or both scaled by count, the item count, the redeem time, a status
 * word shown only for some codes, the source and a rounded cover image. Taps on tv_go_to_used and
 * llUserOrder go to the item-child click listener.
 */
package com.mitano.m2m.adapter;

import app.glide.GlideHelper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.UserPrizeData;
import com.mitano.m2m.utils.BaseUtils;

import java.util.List;

public class OrderShoppingAdapter extends BaseQuickAdapter<UserPrizeData, BaseViewHolder> {

    public OrderShoppingAdapter(List<UserPrizeData> data) {
        super(R.layout.item_user_order_shopping, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserPrizeData item) {
        holder.setText(R.id.tv_goods_name, item.goods_name);
        // The price is coins, yuan or both, joined by " + " only when both parts are positive, and
        // each part is multiplied by count. goods_price 0 with use_rmb 2 and count 3 gives just
        // the yuan part built from 6. When neither part is positive the text is empty.
        holder.setText(R.id.tv_goods_price,(item.goods_price>0?item.goods_price*item.count+"金币":"")+ (item.use_rmb>0&&item.goods_price>0?" + ":"")
                +(item.use_rmb>0?BaseUtils.isLongOrDouble(item.use_rmb*item.count)+"元":""));
        holder.setText(R.id.tvNum, "共" + item.count + "件");
        holder.setText(2131298478,item.redeem_at);
        String status = "";
        switch (item.status) {
            case 2:
                status = "待发货";
                break;
            case 4:
                status = "已退款";
                break;
        }
        // Status 2 shows 待发货 (awaiting shipment), 4 shows 已退款 (refunded) and 1 shows 已完成 (done).
        // Any other code makes the status view INVISIBLE.
        if (item.status == 4 || item.status == 2) {
            holder.setVisible(2131298462, true);
            holder.setText(2131298462, status);
        } else if(item.status == 1){
            holder.setVisible(2131298462, true);
            holder.setText(2131298462, "已完成");
        } else {
            holder.setVisible(2131298462, false);
        }

        holder.setText(2131298458, "来源:"+item.source);
        ImageView image = holder.getView(R.id.iv_cover_img);
        // The cover comes from cover_img with corner radius 10, loaded through GlideHelper with
        // the image view's own context.
        GlideHelper.with(image.getContext()).load(item.cover_img).roundedCorners(10).into(image);
        holder.addOnClickListener(R.id.tv_go_to_used);
        holder.addOnClickListener(R.id.llUserOrder);
    }
}
