/*
 * A Runnable that shows a char sequence as a long toast when run, through ToastUtil, which first
 * cancels any current toast.
 */
package com.ex.videosdk.util;

import android.widget.Toast;

public final class ToastLongTextTask implements Runnable {

    public final CharSequence sequence;

    public ToastLongTextTask(CharSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        // Posted to the main-thread handler by ToastUtil.
        ToastUtil.showSequence(this.sequence, Toast.LENGTH_LONG);
    }
}
