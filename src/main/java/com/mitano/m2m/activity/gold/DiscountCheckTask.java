/*
 * Recomputes the order screen after the discount-gold field changes: it toggles the clear icon,
 * parses the entry, raises the minimum or maximum tip dialog when the entry is out of range,
 * clamps it to the remaining gold, then rewrites the RMB discount, totals and pay-button state.
 * DiscountGoldWatcher posts it with a delay and supplies the two dialogs. It writes rmbTotal and
 * totalGold straight into GoldOrderActivity, where onClick and the pay step read them too. Any
 * text it or a dialog sets on the field starts another check.
 */
package com.mitano.m2m.activity.gold;

import android.text.Editable;
import android.view.View;

import com.mitano.m2m.net.data.GoldDetailsData;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.ToastUtils;

class DiscountCheckTask implements Runnable {
    /**
     * Supplies the activity, whose binding and price fields are read and written, and the two tip
     * dialogs.
     */
    final DiscountGoldWatcher watcher;
    /**
     * The field's text is read when run executes, not when the task was posted.
     */
    final Editable editable;

    DiscountCheckTask(DiscountGoldWatcher watcher, Editable editable) {
        this.watcher = watcher;
        this.editable = editable;
    }

    @Override
    public void run() {
        if (editable.toString().length() > 0) {
            watcher.activity.binding.ivDelete.setVisibility(View.VISIBLE);
        } else {
            watcher.activity.binding.ivDelete.setVisibility(View.GONE);
        }

        // An empty field counts as 0 gold; any other text must parse as an int.
        int userGold = BaseUtils.INSTANCE.notEmpty(editable.toString()) ? Integer.parseInt(editable.toString()) : 0;
        GoldDetailsData goodsDetails = watcher.activity.goodsDetails;
        // The cap on discount gold is member_discount per item times quantity, e.g. count 3 and
        // member_discount 50 give 150.
        int max = watcher.activity.count * goodsDetails.member_discount;
        // A zero entry never raises the minimum tip, so clearing the field is quiet; the isShow
        // check keeps a showing tip from being opened again. The tip's onBind writes
        // min_discount_gold into the field.
        if (userGold < goodsDetails.min_discount_gold && !watcher.minDiscountDialog.isShow() && userGold != 0) {
            watcher.minDiscountDialog.show();
        }
        // The maximum tip needs both the remaining gold and the entry above the cap; e.g. cap 150,
        // remaining 400, entry 200 shows it, while remaining 120 skips it and the clamp below
        // handles the entry.
        if (Integer.parseInt(watcher.activity.binding.tvMyGold.getText().toString()) > max && userGold > max && !watcher.maxDiscountDialog.isShow()) {
            watcher.maxDiscountDialog.show();
        }
        // When the cap reaches or exceeds the remaining gold, an entry above the remaining gold is
        // replaced by it. That edit schedules another check. Remaining gold below zero is never
        // entered: as discount gold it would lower the gold paid.
        int remaining = Integer.parseInt(watcher.activity.binding.tvMyGold.getText().toString());
        if (max >= remaining) {
            if (remaining >= 0 && remaining < userGold) {
                watcher.activity.binding.tiDiscountGold.setText(watcher.activity.binding.tvMyGold.getText().toString());
                ToastUtils.showLongToast("金币不足");
            }
        }
        // The RMB discount is the entry times discount_ratio, e.g. 150 gold at 0.01 gives 1.5,
        // formatted by isLongOrDouble.
        watcher.activity.binding.tvDiscountRmb.setText(BaseUtils.isLongOrDouble(goodsDetails.discount_ratio * (float) userGold));
        // Price times quantity minus that discount, e.g. 20 RMB × 2 − 1.5 gives 38.5.
        watcher.activity.rmbTotal = BaseUtils.isLongOrDouble(goodsDetails.unit_price_rmb * watcher.activity.count - (float) userGold * goodsDetails.discount_ratio);
        // totalGold is the unit gold price times quantity, then the entered discount gold is
        // added, e.g. unit 100, count 2, entry 150 gives 350; modes 1 and 3 check myGold against
        // this sum.
        watcher.activity.totalGold = watcher.activity.totalGold = goodsDetails.unit_price * watcher.activity.count;
        watcher.activity.totalGold = watcher.activity.totalGold + userGold;
        // Follows the same three modes as init and onClick; mode 2 leaves the pay button as it is
        // and drops the gold part of the label while totalGold is 0.
        switch (watcher.activity.priceMode) {
            case 1:
                watcher.activity.binding.tvTotalPrice.setText(watcher.activity.totalGold + "金币");
                if (watcher.activity.myGold >= watcher.activity.totalGold) {
                    GoldOrderActivity.enablePayButton(watcher.activity);
                    // Under rule 2 with a non-zero dayCount, a quantity above dayCount disables
                    // paying even when gold suffices.
                    if (goodsDetails.rule == 2 && watcher.activity.dayCount != 0) {
                        if (watcher.activity.dayCount >= watcher.activity.count) {
                            GoldOrderActivity.enablePayButton(watcher.activity);
                        } else {
                            GoldOrderActivity.disablePayButton(watcher.activity);
                        }
                    }
                } else {
                    GoldOrderActivity.disablePayButton(watcher.activity);
                }
                break;
            case 2:
                if (watcher.activity.totalGold > 0) {
                    watcher.activity.binding.tvTotalPrice.setText(watcher.activity.totalGold + "金币 + " + watcher.activity.rmbTotal + "元");
                } else {
                    watcher.activity.binding.tvTotalPrice.setText(watcher.activity.rmbTotal + "元");
                }
                break;
            case 3:
                watcher.activity.binding.tvTotalPrice.setText(watcher.activity.totalGold + "金币 + " + watcher.activity.rmbTotal + "元");
                if (watcher.activity.myGold >= watcher.activity.totalGold) {
                    GoldOrderActivity.enablePayButton(watcher.activity);
                    if (goodsDetails.rule == 2 && watcher.activity.dayCount != 0) {
                        if (watcher.activity.dayCount >= watcher.activity.count) {
                            GoldOrderActivity.enablePayButton(watcher.activity);
                        } else {
                            GoldOrderActivity.disablePayButton(watcher.activity);
                        }
                    }
                } else {
                    GoldOrderActivity.disablePayButton(watcher.activity);
                }
                break;
        }
    }
}
