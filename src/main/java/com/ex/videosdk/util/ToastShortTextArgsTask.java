package com.ex.videosdk.util;

public final class ToastShortTextArgsTask implements Runnable {

    public final String text;
    public final Object[] args;

    public ToastShortTextArgsTask(String str, Object[] objArr) {
        this.text = str;
        // The array is kept by reference; text must be a valid format; 0 is LENGTH_SHORT.
        this.args = objArr;
    }

    @Override
    public final void run() {
        ToastUtil.showTextWithArgs(this.text, 0, args);
    }
}
