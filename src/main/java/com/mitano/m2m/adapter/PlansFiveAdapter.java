/*
 * Binds UsageData.Plans rows into item_current_plan like PlansAdapter but without modes. Each row
 * shows name, then remark or describe, then end_at as the expiry.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.UsageData;

public class PlansFiveAdapter extends BaseQuickAdapter<UsageData.Plans, BaseViewHolder> {
    Context context;
    int index = 0;

    public PlansFiveAdapter(Context context) {
        super(R.layout.item_current_plan);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UsageData.Plans item) {
        holder.setText(R.id.meetName, item.name);
        // remark is shown unless it is null or empty, in which case describe takes its place.
        if (!TextUtils.isEmpty(item.remark)) {
            holder.setText(R.id.content, item.remark);
        } else {
            holder.setText(R.id.content, item.describe);
        }
        // end_at is printed in full on both branches, whatever its length, unlike the
        // ten-character cut in PlansAdapter.
        if (item.end_at != null && item.end_at.length() >= 10) {
            holder.setText(R.id.date, "到期时间：" + item.end_at);
        } else {
            holder.setText(R.id.date, "到期时间：" + item.end_at);
        }
    }


}
