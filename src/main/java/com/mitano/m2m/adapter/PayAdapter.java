/*
 * Binds payment choices (CardSetMeatData) in a multi-type list and highlights one selected row.
 * Each row gets a title, a detail line and a discount badge that depend on the item type. convert
 * fills the texts first, then paints the selected row blue with white text and the others gray. It
 * also installs a click handler that moves the selection and redraws every row. Money is rounded
 * to cents with BigDecimal and printed with two decimals by formatPrice.
 */
package com.mitano.m2m.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mitano.m2m.R;
import com.mitano.m2m.net.data.CardSetMeatData;
import com.mitano.m2m.net.data.ChargeData;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Payment options of four item types: 0 recharge amount, 1 plain recharge, 2 balance payment, 3
 * balance deduction. The row at selectedPosition, the one last tapped, is highlighted.
 */
public class PayAdapter extends BaseMultiItemQuickAdapter<CardSetMeatData, BaseViewHolder> {
    /**
     * This is the layout position of the highlighted row. It starts at 0, so the first row is
     * highlighted until a tap changes it.
     */
    private int selectedPosition;
    /**
     * Must be set before any type-3 row binds, because that branch reads charge.price.
     */
    private ChargeData.Charge charge;

    protected PayAdapter() {
        super(null);
    }

    /**
     * The plan being paid for; a balance-deduction item (type 3) shows its price less the balance.
     */
    public void setCharge(ChargeData.Charge charge) {
        this.charge = charge;
    }

    public static double multiplyMoney(double d1, double d2) {
        // Going through Double.toString uses the decimal the double prints as. Rounding is half up,
        // so multiplyMoney(0.85, 10) gives 8.5, shown as "8.50".
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    protected void convert(BaseViewHolder holder, CardSetMeatData item) {
        if (item.getItemType() == 3) {
            // 余额抵扣选项
            holder.setVisible(2131296760, false);
            holder.setText(2131297633, "余额抵扣后");
            // 明细计算
            BigDecimal big1 = new BigDecimal(Double.toString(charge.price));
            BigDecimal big2 = new BigDecimal(Double.toString(item.balance));
            // The balance is subtracted and the result rounded half up to cents; price 30 with
            // balance 12.5 gives 17.5, shown as 需支付17.50元 (to pay).
            double temp = big1.subtract(big2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.setText(2131296408, "需支付" + formatPrice(temp) + "元");
        } else if (item.getItemType() == 1) {
            // A plain recharge shows only its rounded amount in the title and hides the badge.
            holder.setVisible(2131296760, false);
            holder.setText(2131297633, "充值" + formatPrice(roundToCents(item.price)) + "元");
        } else if (item.getItemType() == 0) {
            // 充值面值
            holder.setText(2131297633, "充值" + formatPrice(roundToCents(item.price)) + "元");
            // item.type picks the recharge variant: 0 gives a balance bonus and 1 a discount. Any
            // other value sets only the title.
            switch (item.type) {
                case 0:
                    // 赠送选项
                    holder.setVisible(2131296760, false);
                    // The bonus text is written in both branches, but it is visible only when
                    // is_give_balance is true.
                    if (item.is_give_balance == true) {
                        holder.setVisible(2131296408, true);
                        holder.setText(2131296408, "赠送" + formatPrice(roundToCents(item.balance)) + "元余额");
                    } else {
                        holder.setVisible(2131296408, false);
                        holder.setText(2131296408, "赠送" + formatPrice(roundToCents(item.balance)) + "元余额");
                    }
                    break;
                case 1:
                    holder.setVisible(2131296760, true);
                    // 折扣选项
                    holder.setText(2131296408, "折扣价" + formatPrice(multiplyMoney(item.price, item.discount)) + "元");
                    holder.setText(2131296761, formatPrice(multiplyMoney(item.discount,10)) + "折");
                    break;
            }
        } else if (item.getItemType() == 2) {
            // 余额支付
            holder.setVisible(2131296760, false);
            holder.setText(2131297633, "余额支付");
            holder.setVisible(2131296408, false);
        }
        //判断对应item的显示情况
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.setBackgroundRes(R.id.content, R.drawable.item_set_meal_blue_bg);
            holder.setTextColor(2131297633, Color.parseColor("#FFFFFFFF"));
            holder.setTextColor(2131296408, Color.parseColor("#FFFFFFFF"));
        } else {
            holder.setBackgroundRes(R.id.content, R.drawable.item_set_meal_gray_bg);
            holder.setTextColor(2131297633, Color.parseColor("#FFAFAFAF"));
            holder.setTextColor(2131296408, Color.parseColor("#FFAFAFAF"));
        }

        // Each bind installs a new listener in place of the old one. Reading getLayoutPosition at
        // click time gives the row's current position rather than the one it had at bind time.
        holder.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击的选项成为选中项
                selectedPosition = holder.getLayoutPosition();
                // Rebinds every row so the old highlight clears and the new one is painted.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 格式化價格顯示 例：0.00,2.10，3.50，1.50，2.00，0.02
     */

    public String formatPrice(double price) {
        // The pattern keeps at least one integer digit and exactly two decimals. A value with more
        // decimals is rounded by DecimalFormat's default HALF_EVEN mode.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(price);
    }

    /**
     * 四舍五入到分
     */
    public double roundToCents(double value) {
        // Built from the exact binary value of the double rather than its printed decimal as in
        // multiplyMoney, so 2.675, stored slightly below, rounds to 2.67.
        return new BigDecimal(value)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }
}
