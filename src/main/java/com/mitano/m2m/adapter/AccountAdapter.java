/*
 * Binds one account payment record per list row. The item name goes into a scrolling marquee. The
 * amount, order number, payment time and payment method go into text views, and the last three are
 * filled through resource format strings. The context given to the constructor is kept to build
 * the marquee factory and to read those strings.
 */
package com.mitano.m2m.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.AccountItem;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.SimpleMF;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<AccountItem, BaseViewHolder> {

    private Context context;

    public AccountAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountItem item) {
        // The view under account_item must be a SimpleMarqueeView, or the cast throws when the row
        // binds.
        MarqueeView noticeView = (SimpleMarqueeView) helper.getView(R.id.account_item);
        // A new factory with a one-element list is built on every bind, so a recycled row shows
        // only the current item's name.
        SimpleMF configStore = new SimpleMF(context);
        List<String> noticeList = new ArrayList<>();
        noticeList.add(item.getItem_name());
        configStore.setData(noticeList);
        noticeView.setMarqueeFactory(configStore);
        helper.setText(R.id.monkey_item, "￥" + item.getAmount());
        helper.setText(R.id.order_account_item, String.format(context.getString(R.string.format_account_order_number), item.getPayment_order()));
        helper.setText(R.id.order_date_item, String.format(context.getString(R.string.format_account_order_time), item.getPayment_success_datetime()));
        helper.setText(R.id.pay_type_item, String.format(context.getString(R.string.format_mine_balance_name),item.getPayment_name()));
    }
}
