package com.ex.videosdk.util;

public final class ToastShortTextTask implements Runnable {

    public final CharSequence sequence;

    public ToastShortTextTask(CharSequence charSequence) {
        this.sequence = charSequence;
    }

    @Override
    public final void run() {
        // Posted to the main-thread handler by ToastUtil; 0 equals Toast.LENGTH_SHORT.
        ToastUtil.showSequence(this.sequence, 0);
    }
}
