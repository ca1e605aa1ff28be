/*
 * Binds the same coupon rows as a picker. Besides the amount, threshold, explanation, validity
 * text and status, each unused coupon gets a choose button, and one adapter position is tracked as
 * selected. setSelectedPosition moves the selection, and the item's isChooseDiscount flag decides
 * whether the selected row shows the checked icon. Convert clears that flag on every unselected
 * unused row it binds. The date helpers work the same way as in the plain coupon list.
 */
package com.mitano.m2m.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.CardStock;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class CardStockDiscountAdapter extends BaseQuickAdapter<CardStock, BaseViewHolder> {

    Context context;
    /**
     * Starts at 0, so position 0 counts as selected until this is changed.
     */
    private int selectedPosition = 0;//设置被选中的位置

    public CardStockDiscountAdapter(Context context, List<CardStock> data) {
        super(R.layout.recycle_stock_item_discount, data);
        this.context=context;
    }


    /**
     * Returns 1, 2 or 3 when the end time is before, equal to or after the start, both parsed as
     * full date-time strings in the default time zone; a parse failure is logged and gives 0.
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        Date dt1 = null;//将字符串转换为date类型
        try {
            dt1 = df.parse(startTime);
            Date dt2 = df.parse(endTime);
            //Date对象中的getTime()返回的是 long类型,
            //此long类型表示:自格林尼治标准时间 1970 年 1 月 1 日 00:00:00 至当前时间的毫秒数
            if (dt2.getTime() < dt1.getTime()) {     //结束时间小于开始时间
                i = 1;
            } else if (dt2.getTime() == dt1.getTime()) {    //结束时间等于开始时间
                i = 2;
            }else if (dt2.getTime()>dt1.getTime()){     //结束时间大于开始时间
                i = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return i;
    }
    /**
     * 计算两个日期之间相差的天数
     *
     * @param date1 开始日期
     * @param date2 结束日期
     * @return date2 - date1 的天数，解析失败时返回0
     */
    public static int getDaysBetween(String date1, String date2) {
        int days = 0;
        // Parsing stops after the day field, so date-time strings are accepted and their times
        // dropped. The millisecond gap over 86,400,000 truncates toward zero, so now at 22:00 and
        // an end at 01:00 three calendar days later gives 3.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式

        Date nowDate = null;
        //将字符串转换为date类型
        try {
            nowDate = simpleDateFormat.parse(date1);
            Date endDate = simpleDateFormat.parse(date2);
            days = (int) ((endDate.getTime() - nowDate.getTime()) / (1000 * 60 * 60 * 24));
            return days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only the old and the new rows are refreshed, not the whole list. Both values are adapter
        // positions, matching the layout position convert compares against.
        int lastItem = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(lastItem);
        notifyItemChanged(selectedPosition);
    }
    @Override
    protected void convert(BaseViewHolder helper, CardStock item) {

        ExpandableTextView expandableTextView = helper.getView(R.id.cp_term_of_validity_content);
        // Two blank lines are prepended to the explanation inside the expandable view.
        expandableTextView.setText("\n\n"+item.activity_explain);
        SimpleDateFormat defaultFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

        Date d = null;
        try {
            // An end_time that fails to parse makes the bind throw; the formatted end date is the
            // default validity text.
            d = defaultFormatter.parse(item.end_time);
            Objects.requireNonNull(d);
            helper.setText(R.id.term_of_validity_content,"有效期："+sdf.format(d));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        helper.setText(R.id.price_text,String.valueOf(item.amount));
        helper.setText(R.id.full_amount_text,"满"+item.full_amount+"元可用");
        TextView validityView = helper.getView(R.id.term_of_validity_content);
        // Original colors are cached on the first bind and restored on every bind, so the red
        // countdown color does not carry into recycled rows.
        if (validityView.getTag(R.id.term_of_validity_content) == null) {
            validityView.setTag(R.id.term_of_validity_content, validityView.getTextColors());
        }
        validityView.setTextColor((ColorStateList) validityView.getTag(R.id.term_of_validity_content));
        //未使用且尚未到可使用日期
        String strDate= defaultFormatter.format(new Date(System.currentTimeMillis()));
        // A result of 3 means start_time is later than now. Here the raw start_time string is
        // shown as is, while the plain coupon list reformats it.
        if(item.use_status==0 && getTimeCompareSize(strDate,item.start_time)==3){
            helper.setBackgroundRes(R.id.item_background_discount,R.mipmap.icon_item_home_stock);
            helper.setText(R.id.term_of_validity_content,item.start_time+"可使用");
        } else if (item.use_status==0 && getTimeCompareSize(strDate,item.start_time)!=3){
            //未使用已经离最近的一个开始日期过期天数3天内，判断将要过期提示，变背景颜色，变将要过期字体颜色
            int daysLeft = getDaysBetween(strDate,item.end_time);
            helper.setBackgroundRes(R.id.item_background_discount,(daysLeft >= 0 && daysLeft <= 3) ? R.mipmap.icon_item_expire_soon_home_stock : R.mipmap.icon_item_home_stock);
            if(daysLeft == 0){
                helper.setText(R.id.term_of_validity_content,"将于今天之后过期");
                helper.setTextColor(R.id.term_of_validity_content, Color.parseColor("#f44336"));
            }else if(daysLeft == 1){
                helper.setText(R.id.term_of_validity_content,"将于1天后过期");
                helper.setTextColor(R.id.term_of_validity_content, Color.parseColor("#f44336"));
            }else if(daysLeft == 2){
                helper.setText(R.id.term_of_validity_content,"将于2天后过期");
                helper.setTextColor(R.id.term_of_validity_content, Color.parseColor("#f44336"));
            }else if(daysLeft == 3){
                helper.setText(R.id.term_of_validity_content,"将于3天后过期");
                helper.setTextColor(R.id.term_of_validity_content, Color.parseColor("#f44336"));
            }
        }else {//已使用或已过期
            helper.setBackgroundRes(R.id.item_background_discount,R.mipmap.icon_item_home_stock);
        }

        int us=item.use_status; //	优惠券的使用状态 -1 过期，0未使用，2已使用
        // Only unused coupons can be chosen, so only they show the choose button. Used and expired
        // coupons show a badge instead, and any other status hides both.
        if(us==0){
            helper.setVisible(R.id.status_text,false);
            helper.setVisible(R.id.choose_btn,true);
            // The checked icon needs both the selected position and a true flag on the item; a
            // selected row whose flag is false still shows the unchecked icon.
            if(helper.getLayoutPosition() == selectedPosition)//判断是选定的position那么更改他的样式
            {
                if(item.isChooseDiscount){
                    helper.setBackgroundRes(R.id.choose_btn,R.mipmap.ic_yk_selected_discount_stock);
                }else {
                    helper.setBackgroundRes(R.id.choose_btn,R.drawable.ic_yk_select_discount_stock);
                    item.isChooseDiscount=false;
                }
            }else{
                // An unselected row's item loses its chosen flag as soon as the row is bound;
                // items whose rows have not been bound keep whatever value they had.
                item.isChooseDiscount=false;
                helper.setBackgroundRes(R.id.choose_btn,R.drawable.ic_yk_select_discount_stock);
            }
        }else if(us==2){
            helper.setBackgroundRes(R.id.status_text,R.mipmap.used_icon);
            helper.setVisible(R.id.status_text,true);
            helper.setVisible(R.id.choose_btn,false);
        }else if(us==-1){
            helper.setBackgroundRes(R.id.status_text,R.mipmap.expired_icon);
            helper.setVisible(R.id.status_text,true);
            helper.setVisible(R.id.choose_btn,false);
        }else {
            helper.setVisible(R.id.status_text,false);
            helper.setVisible(R.id.choose_btn,false);
        }
        // Type 1 is the general coupon and types 2 to 5 are exclusive, each with its own scope
        // text; other values show placeholders.
        int ct=item.coupon_type; //	优惠券类型：1 通用券, 2/3/4/5 专享券
        if(ct==1){
            helper.setText(R.id.term_of_validity_text,"无限制（除特殊套餐外）");
            helper.setText(R.id.type_text,"通用券");
        }else if(ct==2){
            helper.setText(R.id.term_of_validity_text,"仅限新卡/新设备充值时使用");
            helper.setText(R.id.type_text,"专享券");
        }else if(ct==3){
            helper.setText(R.id.term_of_validity_text,"仅限老卡/老设备充值时使用");
            helper.setText(R.id.type_text,"专享券");
        }else if((ct==4) || (ct==5)){
            helper.setText(R.id.term_of_validity_text,"仅限特殊设备/卡充值时使用");
            helper.setText(R.id.type_text,"专享券");
        }else{
            helper.setText(R.id.term_of_validity_text,"无");
            helper.setText(R.id.type_text,"--");
        }
        helper.addOnClickListener(R.id.status_text);
        // Taps on the badge and on the choose button both reach the child click listener.
        helper.addOnClickListener(R.id.choose_btn);
    }
}
