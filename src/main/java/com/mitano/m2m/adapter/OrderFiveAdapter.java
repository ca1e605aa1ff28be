package com.mitano.m2m.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.net.data.UsageData;
import com.mitano.m2m.utils.BaseUtils;

/**
 * Same layout and status scheme as OrderAdapter. Here the effective date comes from start_at, and
 * status 1 and 2 have their own labels.
 */
public class OrderFiveAdapter extends BaseQuickAdapter<UsageData.Order, BaseViewHolder> {
    private Context context;

    public OrderFiveAdapter(Context context) {
        super(2131493244);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UsageData.Order item) {
        holder.setText(2131297459, item.name);
        if (!TextUtils.isEmpty(item.describe)) {
            holder.setText(2131296653, item.describe);
        } else {
            holder.setText(2131296653, item.remark);
        }
        // Keeps the first ten characters, the yyyy-MM-dd part of a full timestamp. Shorter values
        // are shown whole. An empty start_at leaves the field untouched.
        if (BaseUtils.INSTANCE.notEmpty(item.start_at)) {
            if (item.start_at.length() >= 10) {
                holder.setText(2131296721, "生效时间：" + item.start_at.substring(0, 10));
            } else {
                holder.setText(2131296721, "生效时间：" + item.start_at);
            }
        }
        TextView statusView = holder.getView(2131298531);
        statusView.setBackground(null);
        // Refund state wins over status. With refund 0, any unlisted status leaves the previous
        // label and colour in place.
        if (item.refund == 0) {
            if (item.status == -1) {
                holder.setText(2131298531, "已删除");
                holder.setTextColor(2131298531, Color.parseColor("#FF332C"));
            } else if (item.status == 0) {
                holder.setText(2131298531, "未支付");
                holder.setTextColor(2131298531, Color.parseColor("#FF332C"));
            } else if (item.status == 1) {
                holder.setText(2131298531, "已到账");
                holder.setTextColor(2131298531, Color.parseColor("#00BF26"));
            } else if (item.status == 2) {
                holder.setText(2131298531, "未到账");
                holder.setTextColor(2131298531, Color.parseColor("#00BF26"));
            }
        } else if (item.refund == 1) {
            holder.setText(2131298531, "退款中");
            holder.setTextColor(2131298531, Color.parseColor("#AFAFAF"));
        } else if (item.refund == 2) {
            holder.setText(2131298531, "退款完成");
            holder.setTextColor(2131298531, Color.parseColor("#00BF26"));
        }
        // Unlike OrderAdapter, visibility here depends only on order type 0 and the refund state,
        // not on is_invoice.
        if (item.order_type == 0 && item.refund != 2) {
            holder.setVisible(2131296557, true);
        } else {
            holder.setVisible(2131296557, false);
        }
        holder.setText(2131297575, "订单编号：" + item.no);
        holder.addOnLongClickListener(2131296657);
        holder.addOnClickListener(2131296557);
    }
}
