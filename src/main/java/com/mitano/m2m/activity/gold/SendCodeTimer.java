/*
 * Counts down the SMS resend wait on the send button, showing the whole seconds left and storing
 * them under GoldOrderTimer, which SmsCodeDialog reads to allow or refuse a send. When it finishes
 * it resets the label and stores 0.
 */
package com.mitano.m2m.activity.gold;

import android.os.CountDownTimer;
import android.widget.Button;

import com.mitano.m2m.utils.SPUtils;

class SendCodeTimer extends CountDownTimer{
    final SmsCodeDialog dialog;
    final Button button;
    SendCodeTimer(SmsCodeDialog dialog, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText(millisUntilFinished / 1000 + "秒");
        // The cast applies before the division, so 59100 ms stores 59.
        SPUtils.INSTANCE.putInteger("GoldOrderTimer", (int) millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        SPUtils.INSTANCE.putInteger("GoldOrderTimer", 0);
    }

}
