/*
 * Lists recharge plans, each with a name, a description that falls back to the remark, a selling
 * price and a struck-through market price, both prices shown with two decimals. One row at a time
 * gets the selected style, chosen through selectedPosition, which the host moves with
 * setSelectedPosition. getPlanTypeName and isNewTypeGroup let the host label a plan by its type
 * and find where a new type group begins in list order.
 */
package com.mitano.m2m.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.ChargeData;

import java.text.DecimalFormat;

public class CardPlansAdapter extends BaseQuickAdapter<ChargeData.Charge,BaseViewHolder> {

    /**
     * Starts at 0, so the first row is drawn as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    /**
     * Redraws every row, since both the old and the new selected row change style.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeData.Charge item) {
        helper.setText(R.id.card_plan_name,item.name);
        // A null or empty describe falls back to remark.
        if(!TextUtils.isEmpty(item.describe)){
            helper.setText(R.id.card_plan_month,item.describe);
        }else{
            helper.setText(R.id.card_plan_month,item.remark);
        }
        //售价
        helper.setText(R.id.card_plan_selling_price_content,"￥"+ formatPrice(item.price));
        //划线价格
        helper.setText(R.id.card_plan_selling_subsidiary_price,"￥"+formatPrice(item.market_price));

       // This compares against the layout position, which counts any header views the base adapter
       // adds, so selectedPosition must use the same numbering. Both branches set every styled
       // view, so a recycled row always drops its old style.
       if(helper.getLayoutPosition() == selectedPosition)//判断是选定的position那么更改并显示它的样式
       {
           helper.setBackgroundRes(R.id.card_plan_selecting_btn,R.drawable.ic_yk_selected);
           helper.setTextColor(R.id.card_plan_name, Color.parseColor("#FFFFFFFF"));
           helper.setTextColor(R.id.card_plan_month,Color.parseColor("#FFF4F4F4"));
           helper.setTextColor(R.id.card_plan_selling_price_content, Color.parseColor("#FFFFFFFF"));
           helper.setTextColor(R.id.card_plan_selling_subsidiary_price, Color.parseColor("#FFF4F4F4"));
           helper.setBackgroundColor(R.id.card_plan_line,Color.parseColor("#FFF4F4F4"));

       } else
       {
           helper.setBackgroundColor(R.id.card_plan_line,Color.parseColor("#FF666666"));
           helper.setBackgroundRes(R.id.card_plan_selecting_btn,R.drawable.ic_yk_select);
           helper.setTextColor(R.id.card_plan_name, Color.parseColor("#FF666666"));
           helper.setTextColor(R.id.card_plan_month, Color.parseColor("#FF666666"));
           helper.setTextColor(R.id.card_plan_selling_price_content, Color.parseColor("#FF666666"));
           helper.setTextColor(R.id.card_plan_selling_subsidiary_price, Color.parseColor("#FF666666"));
       }
        helper.addOnClickListener(R.id.card_plan_selecting_btn);
    }
   //金额保留小数
    public String formatPrice(double price)
    {
        // The pattern keeps at least one integer digit and exactly two decimals, rounding with
        // DecimalFormat's default HALF_EVEN: 12.5 gives "12.50" and 0.125 gives "0.12".
        return new DecimalFormat("######0.00").format(price);
    }

    public String getPlanTypeName(int position)
    {
        // An empty list returns an empty string; otherwise position must be in range. Types 0 to 5
        // map to fixed labels, and any other value, negatives included, falls through to the
        // over-usage auto-recharge label.
        if(getData().size() > 0)
        {
            int planType = getData().get(position).type;
            if(planType == 0)
            {
                return "累计套餐";
            }else if(planType == 1){
                    return "月套餐";
            }else  if(planType == 2){
                return "加油包";
            }else if(planType == 3){
                return "加速包";
            }else if(planType == 4){
                return "国际套餐";
            }else  if(planType == 5){
                return "周期性套餐";
            }else
            {
                return "超量自动充值套餐";
            }
        }else
        {
            return "";
        }

    }

    //使用数据源的类型来判断是否是新的类型套餐
    public  boolean isNewTypeGroup(int position)
    {
        // Position 0 always starts a group. A later position starts one when its type differs from
        // the previous item's, so types 1, 1, 2 give false at position 1 and true at position 2.
        // Only neighbours are compared, so equal types separated by another type form two groups.
        if(position == 0)
        {
            return true;
        }
        // With one item or fewer, any position other than 0 returns false without reading the
        // list.
        if(getData().size() > 1)
        {
            return  (getData().get(position - 1).type) != (getData().get(position).type);
        }
        return false;
    }

    protected CardPlansAdapter() {
        super(0);
    }
}
