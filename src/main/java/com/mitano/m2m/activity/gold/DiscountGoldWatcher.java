/*
 * Watches the discount-gold field and, after each edit, posts a DiscountCheckTask 500 ms later,
 * giving it the activity and the minimum and maximum tip dialogs built in init.
 */
package com.mitano.m2m.activity.gold;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.kongzue.dialogx.dialogs.CustomDialog;

class DiscountGoldWatcher implements TextWatcher{
    final GoldOrderActivity activity;
    final CustomDialog minDiscountDialog;
    final CustomDialog maxDiscountDialog;

    DiscountGoldWatcher(GoldOrderActivity goldOrderActivity, CustomDialog minDiscountDialog, CustomDialog maxDiscountDialog){
        this.activity = goldOrderActivity;
        this.minDiscountDialog = minDiscountDialog;
        this.maxDiscountDialog = maxDiscountDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        String TAG = activity.TAG;

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String TAG = activity.TAG;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit posts its own task and none is cancelled, so fast typing queues several
        // checks, each reading the text when it runs. The no-argument Handler binds to the calling
        // thread's Looper.
        new Handler().postDelayed(new DiscountCheckTask(this, s), 500);
    }
}
