package com.ex.videosdk.util;

public final class ToastLongTextTask implements Runnable {

    public final CharSequence sequence;

    public ToastLongTextTask(CharSequence charSequence) {
        this.sequence = charSequence;
    }

    @Override
    public final void run() {
        // Posted to the main-thread handler by ToastUtil; 1 equals Toast.LENGTH_LONG.
        ToastUtil.showSequence(this.sequence, 1);
    }
}
