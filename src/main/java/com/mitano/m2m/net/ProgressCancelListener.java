/*
 * Implemented by ProgressObserver; ProgressDialogHandler calls it on back press.
 */
package com.mitano.m2m.net;

/**
 * 等待框被取消时回调
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
