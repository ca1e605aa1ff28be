/*
 * Shows the SMS-verification dialog that confirms account cancellation. convert wires the views:
 * it shows a masked mobile number and binds the close, send-code and submit buttons. Sending a
 * code is gated by the seconds SendCodeTimer stores in SPUtils. Because that value is persisted, a
 * countdown begun in an earlier dialog still blocks a resend. The requests go out through the
 * owning UnsubscribeActivity.
 */
package com.mitano.m2m.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mitano.m2m.R;
import com.mitano.m2m.utils.BaseUtils;
import com.mitano.m2m.utils.Global;
import com.mitano.m2m.utils.SPUtils;
import com.mitano.m2m.utils.ToastUtils;

import java.util.HashMap;

import dialog.BaseDialog;
import dialog.ViewHolder;

class UnsubscribeDialog extends BaseDialog {
    private final UnsubscribeActivity activity;

    public UnsubscribeDialog(UnsubscribeActivity activity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = activity;
    }

    /**
     * Reads the persisted countdown first. Only the phone entry of params is used, passed to
     * requestSmsCode.
     */
    private void onSendCodeClick(String mobile, Button smsButton, View v) {
        final int secNum = SPUtils.INSTANCE.getInteger("unsubscribeTimer", 0);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("time", String.valueOf(secNum));
        // Only 0 and 1 allow a send, since the last tick can leave 1 stored just before onFinish
        // writes 0. A stored 45, for example, toasts "请45s稍后再试" and sends nothing.
        if (secNum != 0 && secNum != 1) {
            ToastUtils.showLongToast("请" + secNum + "s稍后再试");
        } else {
            // The extra 100 ms makes the first tick compute 60100 / 1000 = 60, so the button
            // starts at 60 rather than 59.
            SendCodeTimer mSendCodeTimer = new SendCodeTimer(this, 60100, 1000, smsButton);
            mSendCodeTimer.start();
            activity.requestSmsCode(params.get("phone"));
        }
    }

    private void onConfirmClick(EditText ed, View v) {
        // Blank input is caught here with a toast, so requestUnsubscribe never receives an empty
        // code.
        if (BaseUtils.INSTANCE.notEmpty(ed.getText().toString())) {
            activity.requestUnsubscribe(ed.getText().toString());
        } else {
            ToastUtils.showLongToast("请输入短信验证码");
        }

    }

    @Override
    public void convert(ViewHolder holder) {
        EditText edVerificationCode = (EditText) holder.getView(R.id.edInviteUserCode);
        TextView tvAlertSecondVerifyCode = (TextView) holder.getView(R.id.tvAlertSecondVerifyCode);
        Button btnVerificationCode = (Button) holder.getView(R.id.btSmsAuthCode);
        // The masking below takes at most 11 characters of this value and falls back safely on
        // shorter strings.
        String mobile = Global.INSTANCE.getUserdata().getMobile();
        Button btSubit = (Button) holder.getView(R.id.btSubit);
        btnVerificationCode.setBackgroundColor(Color.parseColor("#FF4747"));
        btSubit.setBackgroundColor(Color.parseColor("#FF4747"));
        btSubit.setText("注销");
        // An 11-character mobile, e.g. 12345678901, shows as 123***8901; a shorter or empty one
        // shows what it has of those characters.
        int length = mobile.length();
        tvAlertSecondVerifyCode.setText("请输入" + mobile.substring(0, Math.min(3, length)) + "***" + mobile.substring(Math.min(7, length), Math.min(11, length)) + "收到的短信验证码");
        holder.getView(R.id.llClose).setOnClickListener(v -> {
            dismiss();
        });
        holder.getView(R.id.btSmsAuthCode).setOnClickListener(v -> {
            onSendCodeClick(mobile, btnVerificationCode, v);
        });

        holder.getView(R.id.btSubit).setOnClickListener(v -> {
            onConfirmClick(edVerificationCode, v);
        });

    }

}
