package com.ex.videosdk.util;

public final class ToastLongResTask implements Runnable {

    public final int resId;

    public ToastLongResTask(int i) {
        this.resId = i;
    }

    @Override
    public final void run() {
        // Posted to the main-thread handler by ToastUtil; 1 equals Toast.LENGTH_LONG.
        ToastUtil.showResId(this.resId, 1);
    }
}
