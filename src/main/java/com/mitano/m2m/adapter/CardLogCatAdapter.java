/*
 * Renders card rows in a multi-type list where only item type 0 has a layout. Such items are cast
 * to HomeICCIDData and show the ICCID plus two warning labels derived from expiration and
 * data-rate status codes. The row, delete and copy views are registered as child click targets for
 * the host to handle.
 */
package com.mitano.m2m.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.HomeICCIDData;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CardLogCatAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public CardLogCatAdapter(List<MultiItemEntity> data) {
        super(data);
        // Items of any other type have no layout registered here, and convert binds nothing for
        // them.
        addItemType(0, R.layout.item_cardlog_cat);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 0) {
            // The cast holds only while every type-0 item is a HomeICCIDData; any other class
            // reporting type 0 throws ClassCastException here.
            HomeICCIDData data = (HomeICCIDData) item;
            TextView textViewExpiration = helper.getView(R.id.home_expiration);
            TextView textViewRateStatus = helper.getView(R.id.highlighted_vs_error);

            String expirationText;
            // Status 2 shows the about-to-expire label and 3 the expired label. Any other value
            // hides the view and clears its text, so a recycled row carries nothing over.
            int expirationStatus = data.getExpirationStatus();
            if (expirationStatus == 2) {
                textViewExpiration.setVisibility(View.VISIBLE);
                expirationText = "套餐即将过期";
            } else if (data.getExpirationStatus() == 3) {
                textViewExpiration.setVisibility(View.VISIBLE);
                expirationText = "套餐过期";
            } else {
                textViewExpiration.setVisibility(View.GONE);
                expirationText = "";
            }
            textViewExpiration.setText(expirationText);

            String rateStatusText;
            // The data rate follows the same scheme: 2 shows low data, 3 shows data used up, and
            // anything else hides and clears the label.
            if (data.getRateStatus() == 2) {
                textViewRateStatus.setVisibility(View.VISIBLE);
                rateStatusText = "流量不足";
            } else if (data.getRateStatus() == 3) {
                textViewRateStatus.setVisibility(View.VISIBLE);
                rateStatusText = "流量已用完";
            } else {
                textViewRateStatus.setVisibility(View.GONE);
                rateStatusText = "";
            }
            textViewRateStatus.setText(rateStatusText);

            helper.setText(R.id.home_iccid, "ICCID:" + data.getIccid());
            helper.addOnClickListener(R.id.item_root);
            helper.addOnClickListener(R.id.text_del);
            helper.addOnClickListener(R.id.text_copy);
        }
    }
}
