/*
 * Extends BaseObserver so the wait dialog shows when a request starts and hides when it completes
 * or fails, unless the observer is silent. Dialog work is posted as message codes to a
 * ProgressDialogHandler, and a back press disposes the subscription through onCancelProgress.
 */
package com.mitano.m2m.net;

import android.content.Context;

import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * 在请求开始时显示等待框，在请求结束时关闭等待框的观察者
 */
public abstract class ProgressObserver<T> extends BaseObserver<T> implements ProgressCancelListener {

    private ProgressDialogHandler mProgressDialogHandler;
    /**
     * Message code sent on start. The handler acts only on 1 (show) and 2 (dismiss), so passing 3
     * shows nothing and passing 2 dismisses.
     */
    private int progressWhat = 1;
    private boolean isSilent = false;//默认false

    public ProgressObserver(Context context) {
        super(context);
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    /**
     * Calls the one-argument constructor first so the handler exists. Silence skips the show, the
     * dismiss on completion, and super.onError.
     */
    public ProgressObserver(Context context, boolean isSilent) {
        this(context);
        this.isSilent = isSilent;
    }

    public ProgressObserver(Context context, int progressWhat) {
        super(context);
        this.context = context;
        this.progressWhat = progressWhat;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    /**
     * 关闭Process
     */
    private void dismissProgress() {
        // Nulling the handler after posting 2 sends the dismiss at most once and stops
        // showProgress from reopening the dialog.
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    private void showProgress() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(progressWhat).sendToTarget();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        super.dispose();
    }


    /**
     * 取消进度框 同时取消任务执行
     */
    @Override
    public void onCancelProgress() {
        // The guard stops a repeated back press from disposing twice.
        if (!isDisposed()) {
            this.dispose();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onComplete() {
        super.onComplete();
        if (!isSilent)
            dismissProgress();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(Throwable e) {
        // The dismiss runs even for silent observers; only super.onError is skipped for them.
        dismissProgress();
        WaitDialog.dismiss();
        if (!isSilent) {
            super.onError(e);
        }
    }

    @Override
    public void onNext(T value) {
        super.onNext(value);
    }

    /**
     * 在执行{@link #onSubscribe}回调中，会调用
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isSilent)
            showProgress();
    }

}
