/*
 * Counts down the wait before another SMS code may be sent. Each tick shows the remaining seconds
 * on the button and writes them to SPUtils under "unsubscribeTimer", which UnsubscribeDialog reads
 * to block a resend. Finishing resets the stored value to 0 and relabels the button.
 */
package com.mitano.m2m.activity.user;

import android.os.CountDownTimer;
import android.widget.Button;

import com.mitano.m2m.utils.SPUtils;

class SendCodeTimer extends CountDownTimer {
    Button button;
    final UnsubscribeDialog unsubscribeDialog;

    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 时间间隔
     */
    public SendCodeTimer(UnsubscribeDialog unsubscribeDialog, long millisInFuture, long countDownInterval, Button bt) {
        super(millisInFuture, countDownInterval);
        this.unsubscribeDialog = unsubscribeDialog;
        button = bt;
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        // Writing 0 reopens sending in UnsubscribeDialog.onSendCodeClick.
        SPUtils.INSTANCE.putInteger("unsubscribeTimer", 0);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText(millisUntilFinished / 1000 + "秒");
        // Stores whole seconds. With the 60100 ms start, the first tick stores 60, and the last
        // tick before finish stores 1 or 0.
        SPUtils.INSTANCE.putInteger("unsubscribeTimer", (int) millisUntilFinished / 1000);

    }
}
