/*
 * Binds UsageData.Plans rows into item_current_plan with a title, a content line and an expiry
 * date. A mode set from outside chooses where the title comes from, and mode 2 also hides the
 * content line.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.UsageData;

public class PlansAdapter extends BaseQuickAdapter<UsageData.Plans, BaseViewHolder> {
    Context context;
    int index = 0;
    /**
     * Read on every bind: 2 takes the title from rps_name and hides content, and any other value
     * uses name.
     */
    int mode = 0;

    public PlansAdapter(Context context) {
        super(R.layout.item_current_plan);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UsageData.Plans item) {
        if (mode == 2) {
            holder.setText(R.id.meetName, item.rps_name);
            holder.setVisible(R.id.content, false);
        } else {
            holder.setText(R.id.meetName, item.name);
            holder.setVisible(R.id.content, true);
        }
        // remark is preferred and describe is the fallback; content is filled even when mode 2 has
        // hidden it.
        if (!TextUtils.isEmpty(item.remark)) {
            holder.setText(R.id.content, item.remark);
        } else {
            holder.setText(R.id.content, item.describe);
        }
        // The expiry is cut to its first ten characters when it is at least that long, and is
        // otherwise printed as it is.
        if (item.expired_at != null && item.expired_at.length() >= 10) {
            holder.setText(R.id.date, "到期时间：" + item.expired_at.substring(0, 10));
        } else {
            holder.setText(R.id.date, "到期时间：" + item.expired_at);
        }
    }


    /**
     * Only rows bound after this call change; the caller must refresh the adapter for rows already
     * on screen.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }


}
