package com.ex.videosdk.util;

public final class ToastShortResTask implements Runnable {

    public final int resId;

    public ToastShortResTask(int i) {
        this.resId = i;
    }

    @Override
    public final void run() {
        // Posted to the main-thread handler by ToastUtil; 0 equals Toast.LENGTH_SHORT.
        ToastUtil.showResId(this.resId, 0);
    }
}
