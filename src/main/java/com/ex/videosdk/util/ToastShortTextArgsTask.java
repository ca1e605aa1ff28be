package com.ex.videosdk.util;

import android.widget.Toast;

public final class ToastShortTextArgsTask implements Runnable {

    public final String text;
    public final Object[] args;

    public ToastShortTextArgsTask(String text, Object[] args) {
        this.text = text;
        // The array is kept by reference; text must be a valid format.
        this.args = args;
    }

    @Override
    public final void run() {
        ToastUtil.showTextWithArgs(this.text, Toast.LENGTH_SHORT, args);
    }
}
