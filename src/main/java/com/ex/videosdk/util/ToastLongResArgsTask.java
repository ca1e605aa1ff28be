package com.ex.videosdk.util;

public final class ToastLongResArgsTask implements Runnable {

    public final int resId;

    public final Object[] args;

    public ToastLongResArgsTask(int i, Object[] objArr) {
        this.resId = i;
        // The array is kept by reference; 1 equals Toast.LENGTH_LONG when run.
        this.args = objArr;
    }

    @Override
    public final void run() {
        ToastUtil.showResIdWithArgs(this.resId, 1, args);
    }
}
