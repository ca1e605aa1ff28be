/*
 * Shows membership-card records as order rows in item_user_orders_members. Each row has a fixed
 * product name, the paid amount, a quantity of one, the creation time, a status word and the
 * source label. Taps on tv_go_to_used and llUserOrder go to the adapter's item-child click
 * listener.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.MCRecordList;
import com.mitano.m2m.utils.BaseUtils;

import java.util.List;

public class OrderMembersAdapter extends BaseQuickAdapter<MCRecordList, BaseViewHolder> {

    Context context;

    public OrderMembersAdapter(Context context, List<MCRecordList> data) {
        super(R.layout.item_user_orders_members);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MCRecordList item) {
        // The product name is fixed as 会员年卡 (annual membership card) whatever the record holds.
        holder.setText(R.id.tv_goods_name, "会员年卡");
        // use_rmb is formatted through BaseUtils.isLongOrDouble before 元 (yuan) is appended.
        holder.setText(R.id.tv_goods_price,BaseUtils.isLongOrDouble(item.getUse_rmb()) +"元");
        holder.setText(R.id.tvNum, "共1件");
        holder.setText(2131298478, item.getCreated_at());
        String status = "";
        // Maps -4 to 已过期 (expired), -3 to 已失效 (invalid), -1 to 已退款 (refunded), 0 to 未领取
        // (unclaimed) and 1 to 已完成 (done). Any other code keeps the empty string, so the status
        // view is blanked.
        switch (item.getStatus()) {
            case -4:
                status = "已过期";
                break;
            case -3:
                status = "已失效";
                break;
            case -1:
                status = "已退款";
                break;
            case 0:
                status = "未领取";
                break;
            case 1:
                status = "已完成";
                break;
        }
        holder.setText(2131298462, status);
        holder.setText(2131298458, "来源:"+item.getSource_type_str());
        ImageView image = holder.getView(R.id.iv_cover_img);
        holder.addOnClickListener(R.id.tv_go_to_used);
        holder.addOnClickListener(R.id.llUserOrder);
    }
}
