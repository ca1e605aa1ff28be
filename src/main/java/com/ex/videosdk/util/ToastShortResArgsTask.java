/*
 * A Runnable that, when run, shows a short toast of a string resource formatted with the given
 * arguments, so it can be posted to another thread.
 */
package com.ex.videosdk.util;

import android.widget.Toast;

public final class ToastShortResArgsTask implements Runnable {

    public final int resId;
    public final Object[] args;

    public ToastShortResArgsTask(int resId, Object[] args) {
        this.resId = resId;
        // The array is kept by reference.
        this.args = args;
    }

    @Override
    public final void run() {
        ToastUtil.showResIdWithArgs(this.resId, Toast.LENGTH_SHORT, args);
    }
}
