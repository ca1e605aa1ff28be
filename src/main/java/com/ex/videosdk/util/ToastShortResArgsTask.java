package com.ex.videosdk.util;

public final class ToastShortResArgsTask implements Runnable {

    public final int resId;
    public final Object[] args;

    public ToastShortResArgsTask(int i, Object[] objArr) {
        this.resId = i;
        // The array is kept by reference; 0 equals Toast.LENGTH_SHORT when run.
        this.args = objArr;
    }

    @Override
    public final void run() {
        ToastUtil.showResIdWithArgs(this.resId, 0, args);
    }
}
