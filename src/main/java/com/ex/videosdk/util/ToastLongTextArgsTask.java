package com.ex.videosdk.util;

public final class ToastLongTextArgsTask implements Runnable {

    public final String text;

    public final Object[] args;

    public ToastLongTextArgsTask(String str, Object[] objArr) {
        this.text = str;
        // The array is kept by reference; text must be a valid format; 1 is LENGTH_LONG.
        this.args = objArr;
    }

    @Override
    public final void run() {
        ToastUtil.showTextWithArgs(this.text, 1, args);
    }
}
