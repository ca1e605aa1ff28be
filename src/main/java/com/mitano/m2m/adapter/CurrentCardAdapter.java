/*
 * Binds the current card's usage plans into a list where one row is selected. Each row shows the
 * plan name, data used over total, call minutes, a type label and the expiry date.
 * setSelectedPosition stores an index and rebinds every row. convert styles the row whose layout
 * position matches that index, and getSelectedPlan reads the plan at that index. setCardAuth must
 * run before any row binds, because convert reads cardAuth to choose between its two call-line
 * branches.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.CardAuth;
import com.mitano.m2m.net.data.UsageData;

import java.text.NumberFormat;

public class CurrentCardAdapter extends BaseQuickAdapter<UsageData.Plans, BaseViewHolder>{

    private Context context;

    private CardAuth cardAuth;
    /**
     * Index into getData(). It starts at 0, so the first plan counts as selected before any tap.
     */
    private int selectedPosition = 0; // 默认选中第一个item


    public CurrentCardAdapter(Context context) {
        super(R.layout.item_current_goods);
        this.context = context;
    }


    /**
     * Formats a megabyte amount with at most two fraction digits, using the default locale. With
     * displayAsGB it divides by 1024 first, so 1536 becomes "1.5GB"; without it, 512.5 becomes
     * "512.5MB".
     */
    private String formatTraffic(double traffic, boolean displayAsGB) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);

        if (displayAsGB) {
            // 转换为GB并Format GB数据
            return numberFormat.format(traffic / 1024) + "GB";
        } else {
            // 按MB大小Format MB数据
            return numberFormat.format(traffic) + "MB";
        }
    }


    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinding every row clears the old highlight, because convert paints either the selected
        // or the unselected style on each row it binds.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, UsageData.Plans data) {
        holder.setText(R.id.tv_name,data.name);

        if (cardAuth.is_watch() == 1) {
            // Each amount switches to GB on its own at 1024 MB. A used value of 700 against a
            // total of 2048 reads "700MB" over "2GB".
            holder.setText(R.id.tv_data, "流量使用：" + formatTraffic(data.used, data.used >= 1024) + "/总量： " + formatTraffic(data.total, data.total >= 1024));
            holder.setText(R.id.tv_phone,"通话使用："+data.used_voice+"分钟/总时长： "+data.total_voice+"分钟");
            // The two branches differ only in the flag passed to setGone for the call line and in
            // one space after the total label.
            holder.setGone(R.id.tv_phone, true);
        } else {
            holder.setText(R.id.tv_data, "流量使用：" + formatTraffic(data.used, data.used >= 1024) + "/总量： " + formatTraffic(data.total, data.total >= 1024));
            holder.setText(R.id.tv_phone,"通话使用："+data.used_voice+"分钟/总时长："+data.total_voice+"分钟");
            holder.setGone(R.id.tv_phone, false);
        }

        holder.setText(R.id.tv_empty,getPlanTypeLabel(data.type));
        holder.setText(R.id.tv_time,"有效日期："+data.expired_at);

        // Only the row at selectedPosition gets the selected background and light text colours.
        // Every other row is reset to the plain background and grey text, so reused views never
        // keep a stale highlight.
        if (holder.getLayoutPosition()==selectedPosition){
            holder.setBackgroundRes(R.id.layout_item,R.drawable.shape_current_card_item_selected);
            holder.setTextColor(R.id.tv_name, Color.parseColor("#FFFFFFFF"));
            holder.setTextColor(R.id.tv_data,Color.parseColor("#FFF4F4F4"));
            holder.setTextColor(R.id.tv_phone,Color.parseColor("#FFF4F4F4"));
            holder.setTextColor(R.id.tv_empty,Color.parseColor("#FFFFFFFF"));
            holder.setTextColor(R.id.tv_time,Color.parseColor("#FFF4F4F4"));
        }else {
            holder.setBackgroundRes(R.id.layout_item,R.drawable.shape_current_card_item);
            holder.setTextColor(R.id.tv_name, Color.parseColor("#FF666666"));
            holder.setTextColor(R.id.tv_data,Color.parseColor("#FF989898"));
            holder.setTextColor(R.id.tv_phone,Color.parseColor("#FF989898"));
            holder.setTextColor(R.id.tv_empty,Color.parseColor("#FF666666"));
            holder.setTextColor(R.id.tv_time,Color.parseColor("#FF989898"));
        }

        ConstraintLayout layout_item = holder.getView(R.id.layout_item);
        layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Registers the row for the adapter's item-child click callback, which is how the hosting
        // screen receives row taps.
        holder.addOnClickListener(R.id.layout_item);

    }

    /**
     * 设置卡信息
     * @param cardAuth
     */
    public void setCardAuth(CardAuth cardAuth) {
        this.cardAuth = cardAuth;
    }

    public PlanClickListener clickListener;
    public void setOnClickListener(PlanClickListener  listener){
        clickListener=listener;
    }

    public interface PlanClickListener{
    }

    public UsageData.Plans getSelectedPlan() {
        // Throws IndexOutOfBoundsException when the list is empty or shorter than the stored
        // index.
        return getData().get(selectedPosition);
    }

    /**
     * 根据套餐类型枚举值获取套餐类型描述信息
     */
    public String getPlanTypeLabel(int typeValue) {
        // Maps type codes 0 to 5 to fixed labels. Any other value, negatives included, falls
        // through to the last label.
        if (typeValue == 0) {
            return "累计套餐";
        } else if (typeValue == 1) {
            return "月套餐";
        } else if (typeValue == 2) {
            return "加油包";
        } else if (typeValue == 3) {
            return "加速包";
        } else if (typeValue == 4) {
            return "国际套餐";
        } else if (typeValue == 5) {
            return "周期套餐";
        } else {
            return "超量自动充值套餐";
        }
    }

}
