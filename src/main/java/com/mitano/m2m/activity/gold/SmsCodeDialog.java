/*
 * Asks for an SMS code sent to the logged-in user's mobile. convert shows the masked number and
 * wires the close, send and confirm buttons. Sending is gated by the countdown that SendCodeTimer
 * keeps in the GoldOrderTimer preference. Confirming only needs a non-empty code, then clears that
 * preference and closes the dialog.
 */
package com.mitano.m2m.activity.gold;

import android.content.Context;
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

class SmsCodeDialog extends BaseDialog {
    final GoldOrderActivity activity;

    SmsCodeDialog(GoldOrderActivity goldOrderActivity, Context context, int dialogItemId) {
        super(context, dialogItemId);
        this.activity = goldOrderActivity;
    }

    private void onSendCodeClick(String phone, Button button, View view) {
        // A send goes ahead only when the stored countdown is 0 or 1. The 60100 ms timer starts
        // near 60 s, so a stored 42 shows a toast with a 42 s wait instead.
        int timer = SPUtils.INSTANCE.getInteger("GoldOrderTimer", 0);
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("time", String.valueOf(timer));
        if (timer == 0 || timer == 1) {
            new SendCodeTimer(this, 60100, 1000, button).start();
            GoldOrderActivity.doRequestSmsCode(activity, map.get("phone"));
        } else {
            ToastUtils.showLongToast("请" + timer + "s稍后再试");
        }
    }

    private void onConfirmClick(EditText editText, View view) {
        if (BaseUtils.INSTANCE.notEmpty(editText.getText().toString())) {
            // Clearing the stored countdown lets the next send go at once.
            SPUtils.INSTANCE.putInteger("GoldOrderTimer", 0);
            dismiss();
        } else {
            ToastUtils.showLongToast("请输入短信验证码");
        }
    }

    @Override
    public void convert(ViewHolder holder) {
        EditText editText = holder.getView(R.id.etInputCode);
        TextView tvMobile = holder.getView(R.id.tvMobile);
        Button btnSendCode = holder.getView(R.id.btnSendCode);
        String mobile = Global.INSTANCE.getUserdata().getMobile();
        // "13800001111" shows as "138***1111"; a shorter or empty mobile shows what it has of
        // those characters.
        int length = mobile.length();
        // The substring bounds are capped at the length, so a short number cannot raise an index
        // error.
        tvMobile.setText("请输入" + mobile.substring(0, Math.min(3, length)) + "***" + mobile.substring(Math.min(7, length), Math.min(11, length)) + "收到的短信验证码");
        holder.getView(R.id.ivClose).setOnClickListener(v -> dismiss());
        holder.getView(R.id.btnSendCode).setOnClickListener(v -> onSendCodeClick(mobile,btnSendCode,v));
        holder.getView(R.id.btnConfirm).setOnClickListener(v -> onConfirmClick(editText,v));
    }
}
