/*
 * Lists tasks with an icon, status, name and reward, and can cap how many rows the RecyclerView
 * sees without touching the data list. The cap lives in limited and limit and is read by
 * getItemCount, so changing it through setLimit triggers a full refresh.
 */
package com.mitano.m2m.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.TaskData;
import com.mitano.m2m.utils.BaseUtils;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskData, BaseViewHolder> {

    /**
     * Uses a different row layout and starts without data, with no cap until setLimited or
     * setLimit is called.
     */
    public TaskAdapter() {
        super(R.layout.item_home_task_list);

    }
    public TaskAdapter(List<TaskData> taskDataList,boolean limited) {
        super(R.layout.item_home_task, taskDataList);
        this.limited = limited;
    }

private boolean limited;
private int limit = 2;

    @Override
    public int getItemCount() {
        // With limited true and limit 2, a list of 5 reports 2 rows and a list of 1 reports 1; the
        // data itself keeps all items.
        if (limited && super.getItemCount() > limit) {
            return limit;
        }
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskData data) {
        ImageView taskIcon=holder.getView(R.id.tv_icon);
        // share_icon wins when it is present; otherwise show_img is loaded. Both get rounded
        // corners with a 20-pixel radius.
        if (BaseUtils.INSTANCE.notEmpty(data.share_icon)){
            Glide.with(taskIcon.getContext()).load(data.share_icon).transform(new RoundedCorners(20)).into(taskIcon);

        }else {
            Glide.with(taskIcon.getContext()).load(data.show_img).transform(new RoundedCorners(20)).into(taskIcon);

        }
        holder.setText(R.id.tv_integral, data.status);
        holder.setText(R.id.tv_task, data.name);
        holder.setText(R.id.tv_reward, "+" + data.reward);
        holder.addOnClickListener(R.id.tv_state);
    }

    public void setLimited(boolean limited) {
        setLimit(limited, 2);
    }

    /**
     * @param limited whether to limit the number of displayed items
     * @param limit the maximum amount of items displayed in list (only used when limited = true)
     */
    public void setLimit(boolean limited, int limit) {
        this.limited = limited;
        this.limit = limit;
        notifyDataSetChanged();
    }
}
