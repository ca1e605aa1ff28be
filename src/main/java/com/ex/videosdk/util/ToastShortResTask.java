/*
 * A Runnable that shows a string resource's text as a short toast when run, and holds only the
 * resource id.
 */
package com.ex.videosdk.util;

import android.widget.Toast;

public final class ToastShortResTask implements Runnable {

    public final int resId;

    public ToastShortResTask(int resId) {
        this.resId = resId;
    }

    @Override
    public final void run() {
        // Posted to the main-thread handler by ToastUtil.
        ToastUtil.showResId(this.resId, Toast.LENGTH_SHORT);
    }
}
