/*
 * Turns UsageData.Order rows into the same item_current_meet layout as OrderAdapter, with three
 * differences. The date comes from start_at, status 1 reads 已到账 (credited) and 2 reads 未到账 (not
 * credited). The invoice button depends only on order_type and refund. Long presses on contentItem
 * and taps on cardInvoice go to the caller's child listeners.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.UsageData;
import com.mitano.m2m.utils.BaseUtils;

public class OrderFiveAdapter extends BaseQuickAdapter<UsageData.Order, BaseViewHolder> {
    private Context context;

    public OrderFiveAdapter(Context context) {
        super(R.layout.item_current_meet);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UsageData.Order item) {
        holder.setText(R.id.meetName, item.name);
        // Content shows describe when it is non-empty and otherwise falls back to remark.
        if (!TextUtils.isEmpty(item.describe)) {
            holder.setText(R.id.content, item.describe);
        } else {
            holder.setText(R.id.content, item.remark);
        }
        // start_at is cut to its first ten characters when it is at least that long. When start_at
        // is empty the date view is left as it was.
        if (BaseUtils.INSTANCE.notEmpty(item.start_at)) {
            if (item.start_at.length() >= 10) {
                holder.setText(R.id.date, "生效时间：" + item.start_at.substring(0, 10));
            } else {
                holder.setText(R.id.date, "生效时间：" + item.start_at);
            }
        }
        TextView statusView = holder.getView(R.id.usage);
        // Removes any background from the status view so only coloured text marks the state.
        statusView.setBackground(null);
        // refund 1 (refunding, gray) and 2 (refund done, green) take precedence. Payment status is
        // read only when refund is 0: -1 and 0 are red, and 1 and 2 are green.
        if (item.refund == 0) {
            if (item.status == -1) {
                holder.setText(R.id.usage, "已删除");
                holder.setTextColor(R.id.usage, Color.parseColor("#FF332C"));
            } else if (item.status == 0) {
                holder.setText(R.id.usage, "未支付");
                holder.setTextColor(R.id.usage, Color.parseColor("#FF332C"));
            } else if (item.status == 1) {
                holder.setText(R.id.usage, "已到账");
                holder.setTextColor(R.id.usage, Color.parseColor("#00BF26"));
            } else if (item.status == 2) {
                holder.setText(R.id.usage, "未到账");
                holder.setTextColor(R.id.usage, Color.parseColor("#00BF26"));
            }
        } else if (item.refund == 1) {
            holder.setText(R.id.usage, "退款中");
            holder.setTextColor(R.id.usage, Color.parseColor("#AFAFAF"));
        } else if (item.refund == 2) {
            holder.setText(R.id.usage, "退款完成");
            holder.setTextColor(R.id.usage, Color.parseColor("#00BF26"));
        }
        // Only order_type 0 that is not fully refunded shows the invoice button; for example,
        // order_type 0 with refund 1 shows it. There is no is_invoice check here, unlike
        // OrderAdapter.
        if (item.order_type == 0 && item.refund != 2) {
            holder.setVisible(R.id.cardInvoice, true);
        } else {
            holder.setVisible(R.id.cardInvoice, false);
        }
        holder.setText(R.id.orderId, "订单编号：" + item.no);
        holder.addOnLongClickListener(R.id.contentItem);
        holder.addOnClickListener(R.id.cardInvoice);
    }
}
