/*
 * Binds two kinds of task rows. Type 0 rows show a task image, status, name and daily time window.
 * Type 1 rows show an exchangeable task with its price, a highlighted coin reward and an
 * expandable description. getItemType decides which data class the item is cast to. Taps are
 * reported through the item-child click callback, on the view named in each branch.
 */
package com.mitano.m2m.adapter;

import app.glide.GlideHelper;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.MCTasksData;
import com.mitano.m2m.net.data.TaskData;
import com.mitano.m2m.utils.BaseUtils;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MCTaskAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>{

    Context context;

    protected MCTaskAdapter() {
        super(null);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity data) {
        // Refreshed from the row's view on each bind, so image loads use the list's context.
        context = holder.itemView.getContext();
        switch (data.getItemType()) {
            case 0:
                TaskData taskData = (TaskData) data;
                ImageView img = holder.getView(R.id.img_task);
                GlideHelper.with(context).loadUrl(taskData.show_img).defaultStyle().into(img);
                holder.setText(R.id.tv_status,taskData.status);
                holder.setText(R.id.tv_task_name,taskData.name);
                // The time line is shown only when both the start and end hours are non-empty.
                // Otherwise it is cleared so a reused row shows no stale text.
                if (BaseUtils.INSTANCE.notEmpty(taskData.start_time) && BaseUtils.INSTANCE.notEmpty(taskData.end_time)){
                    holder.setText(R.id.tv_task_time,"任务时间：每日"+taskData.start_time+"点至"+taskData.end_time+"点");
                }else {
                    holder.setText(R.id.tv_task_time,"");
                }
                holder.addOnClickListener(R.id.btn_exchange);
                break;
            case 1:
                MCTasksData mcTasksData = (MCTasksData) data;
                holder.setText(R.id.tv_task_name,mcTasksData.getName());
                ImageView im_icon = holder.getView(R.id.img_task);
                GlideHelper.with(context).loadUrl(mcTasksData.getShow_img()).defaultStyle().into(im_icon );
                holder.setText(R.id.tv_need_money,"兑换费用："+mcTasksData.getPrice()+"金币");

                SpannableStringBuilder ssb = new SpannableStringBuilder();
                //添加文本
                ssb.append("任务奖励：").append(String.valueOf(mcTasksData.getReward())).append("金币");
                // The span only recolours the text and removes its underline; its click handler
                // does nothing.
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                    }

                    @Override
                    public void updateDrawState(TextPaint tp) {
                        super.updateDrawState(tp);
                        tp.setColor(Color.parseColor("#FF4747")); //设置简介文字颜色
                        tp.setUnderlineText(false); //去除下划线
                    }
                },5,7+(String.valueOf(mcTasksData.getReward())).length(),0);
                holder.setText(R.id.tv_coin_num,ssb);

                ExpandableTextView etv = (ExpandableTextView) holder.getView(R.id.etv_remarks);
                // The description is set with a fixed prefix on every bind, so reused rows always
                // show current content.
                etv.setContent("任务说明："+mcTasksData.getRemark());
                holder.addOnClickListener(R.id.layout_task_item);
                break;
        }
    }
}
