/*
 * Turns UsageData.Order rows into item_current_meet, showing name, description, a paid date, a
 * coloured status label and an invoice button. The status label comes from refund first and, only
 * while refund is 0, from status. The invoice button's visibility follows order type, refund state
 * and the invoice flag. Long presses on contentItem and taps on cardInvoice are passed to the
 * child-listener callbacks set by the caller.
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

public class OrderAdapter extends BaseQuickAdapter<UsageData.Order, BaseViewHolder> {
    private Context context;

    public OrderAdapter(Context context) {
        super(R.layout.item_current_meet);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UsageData.Order item) {
        holder.setText(R.id.meetName, item.name);
        // describe wins when it is non-empty; otherwise remark fills the content view, even if
        // remark is empty too.
        if (!TextUtils.isEmpty(item.describe)) {
            holder.setText(R.id.content, item.describe);
        } else {
            holder.setText(R.id.content, item.remark);
        }
        // A long paid_at keeps only its first ten characters, the day part of a timestamp, and a
        // shorter one appears whole. When paid_at is empty the date view is not touched.
        if (BaseUtils.INSTANCE.notEmpty(item.paid_at)) {
            if (item.paid_at.length() >= 10) {
                holder.setText(R.id.date, "生效时间：" + item.paid_at.substring(0, 10));
            } else {
                holder.setText(R.id.date, "生效时间：" + item.paid_at);
            }
        }
        TextView statusView = holder.getView(R.id.usage);
        // Clears any background on the status view before its text and colour are set.
        statusView.setBackground(null);
        // Refund state overrides payment status: refund 1 reads 退款中 (refunding) in gray and 2
        // reads 退款完成 (refund done) in green. With refund 0, status -1 (deleted) and 0 (unpaid) are
        // red, and 1 (paid) and 2 (credited) are green.
        if (item.refund == 0) {
            if (item.status == -1) {
                holder.setText(R.id.usage, "已删除");
                holder.setTextColor(R.id.usage, Color.parseColor("#FF332C"));
            } else if (item.status == 0) {
                holder.setText(R.id.usage, "未支付");
                holder.setTextColor(R.id.usage, Color.parseColor("#FF332C"));
            } else if (item.status == 1) {
                holder.setText(R.id.usage, "已支付");
                holder.setTextColor(R.id.usage, Color.parseColor("#00BF26"));
            } else if (item.status == 2) {
                holder.setText(R.id.usage, "已到账");
                holder.setTextColor(R.id.usage, Color.parseColor("#00BF26"));
            }
        } else if (item.refund == 1) {
            holder.setText(R.id.usage, "退款中");
            holder.setTextColor(R.id.usage, Color.parseColor("#AFAFAF"));
        } else if (item.refund == 2) {
            holder.setText(R.id.usage, "退款完成");
            holder.setTextColor(R.id.usage, Color.parseColor("#00BF26"));
        }
        // The invoice button shows only for order_type 0 or 4, not fully refunded and with
        // is_invoice 0. For example, order_type 4, refund 1 and is_invoice 0 shows it.
        // setVisible(false) makes it INVISIBLE, so it keeps its space.
        if ((item.order_type == 0 || item.order_type == 4) && item.refund != 2 && item.is_invoice == 0) {
            holder.setVisible(R.id.cardInvoice, true);
        } else {
            holder.setVisible(R.id.cardInvoice, false);
        }
        holder.setText(R.id.orderId, "订单编号：" + item.no);
        holder.addOnLongClickListener(R.id.contentItem);
        holder.addOnClickListener(R.id.cardInvoice);

    }
}
