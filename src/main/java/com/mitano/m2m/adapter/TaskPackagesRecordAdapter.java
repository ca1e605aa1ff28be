/*
 * Shows one redeemed task package per row: its name, logo, price, time, validity range and remark
 * as labelled text. Two further lines have their numeric tail drawn in a highlight color, and a
 * completion overlay is chosen by status.
 */
package com.mitano.m2m.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.TaskPackagesList;

import java.util.List;

public class TaskPackagesRecordAdapter extends
        BaseQuickAdapter<TaskPackagesList, BaseViewHolder> {

    private Context context;

    public TaskPackagesRecordAdapter(Context context, List<TaskPackagesList> datas) {
        super(R.layout.item_task_packages_record, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskPackagesList item) {
        helper.setText(R.id.tv_taskName, item.getName());
        //logo
        ImageView iv_logo=helper.getView(R.id.iv_logo);
        // Glide is bound to the constructor's context, so loads follow that context's lifecycle
        // rather than the row view's.
        Glide.with(context)
                .load(item.getShow_img())
                .into(iv_logo);

        helper.setText(R.id.tv_price, "兑换费用：" + item.getPrice() + "金币");
        helper.setText(R.id.tv_time, "兑换时间：" + item.getPaid_at() );
        // Validity reads as start, a hyphen, then end, each exactly as the item returns it.
        helper.setText(R.id.tv_dates, "有效期：" + item.getStart_at() + "-" + item.getEnd_at());
        helper.setText(R.id.tv_specification, "任务说明：" + item.getRemark());

       SpannableStringBuilder builder = new SpannableStringBuilder();
                // The span is used only for drawing: updateDrawState recolors the covered text and
                // removes the underline, and tapping it does nothing.
                ClickableSpan click1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF4747"));
                        ds.setUnderlineText(false);
                    }
                };
        builder.append("已连续完成")
                .append(String.valueOf(item.getContinuous_day()))
                .append("天");
        // Start 5 is the length of the fixed prefix, so the span covers the number and unit; for 7
        // days the text is 7 characters long and positions 5 to 7 are colored.
        builder.setSpan(click1, 5, builder.length(), 0);
        helper.setText(R.id.tv_continuousDay, builder);

        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF4747"));
                ds.setUnderlineText(false);
            }
        };
        builder2.append("任务奖励：")
                .append(String.valueOf(item.getReward()))
                .append("金币");
        // The prefix here is also five characters, so a reward of 30 gives a 9-character text and
        // colors positions 5 to 9: the digits plus the two-character unit.
        builder2.setSpan(click2, 5, builder2.length(), 0);
        helper.setText(R.id.tv_taskReward, builder2);

        // Statuses 2 and 3 both pass true to setGone. They differ only in overlay tint (fully
        // transparent versus white with 0x66 alpha) and in the mark image. Every other status
        // passes false.
        if (item.getCompletion_status()==2){
            helper.setGone(R.id.ll_complete, true);
            helper.setBackgroundColor(R.id.ll_complete, Color.parseColor("#00FFFFFF"));
            helper.setBackgroundRes(R.id.iv_mark, R.mipmap.mark_finall);
        }else if (item.getCompletion_status()==3){
            helper.setGone(R.id.ll_complete, true);
            helper.setBackgroundColor(R.id.ll_complete, Color.parseColor("#66FFFFFF"));
            helper.setBackgroundRes(R.id.iv_mark, R.mipmap.mark_no);
        }else {
            helper.setGone(R.id.ll_complete, false);
        }
    }
}
