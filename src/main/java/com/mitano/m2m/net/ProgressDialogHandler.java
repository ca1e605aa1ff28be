/*
 * Turns numbered messages into showing or hiding the global wait dialog on the UI thread. It
 * passes a back press on the dialog to a ProgressCancelListener.
 */
package com.mitano.m2m.net;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;

/**
 * 请求加载的View的处理
 */
public class ProgressDialogHandler extends Handler {
    private final boolean cancelable;
    private final ProgressCancelListener listener;

    private final Context context;

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean cancelable) {
        // Binding to the context's main looper makes handleMessage run on the UI thread, as the
        // dialog calls need, even when messages are sent from a background thread.
        super(context.getMainLooper());
        this.context = context;
        this.listener = listener;
        this.cancelable = cancelable;

    }

    /**
     * 超类有这个方法（这个方法用来判断消息类型并处理）
     */
    @Override
    public void handleMessage(android.os.Message msg) {
        // Only the values 1 and 2 do anything; any other value is dropped.
        switch (msg.what) {
            case 1://显示Progress
                showWaitDialog();
                break;
            case 2://关闭
                dismissWaitDialog();
                break;
            default:
                break;
        }
    }

    private void dismissWaitDialog() {
        WaitDialog.dismiss();
    }

    private void showWaitDialog() {
        // Shows the loading text over a fully transparent mask. A back press calls
        // listener.onCancelProgress(), so the listener passed to the constructor must not be null.
        WaitDialog.show("加载中").setMaskColor(Color.parseColor("#00000000")).setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog baseDialog) {
                listener.onCancelProgress();
                return true;
            }
        });
    }
}
