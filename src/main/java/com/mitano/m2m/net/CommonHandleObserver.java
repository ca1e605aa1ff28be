/*
 * Base RxJava 3 observer that tracks its own subscription and turns stream failures into toast
 * messages for the user. onSubscribe stores the upstream Disposable once and then calls the
 * onStart hook. onError and onComplete both dispose that stored reference, and onNext does nothing
 * until a subclass overrides it.
 */
package com.mitano.m2m.net;

import android.content.Context;

import com.mitano.m2m.GlobalApplication;
import com.mitano.m2m.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

public abstract class CommonHandleObserver<T> implements Observer<T>, Disposable {

    /**
     * Holds the upstream Disposable; it is set once in onSubscribe and swapped for the DISPOSED
     * marker by dispose.
     */
    final AtomicReference<Disposable> s = new AtomicReference<>();
    protected Context context;

    public CommonHandleObserver(Context context) {
        this.context = GlobalApplication.getContext();
        this.context = context;
    }

    @Override
    public final void onSubscribe(Disposable s) {
        // setOnce fails when a Disposable is already stored and disposes the incoming one, so
        // onStart runs only for the first subscription.
        if (EndConsumerHelper.setOnce(this.s, s, getClass())) {
            onStart();
        }
    }

    /**
     * {@link Disposable#isDisposed()}
     */
    @Override
    public final boolean isDisposed() {
        return s.get() == DisposableHelper.DISPOSED;
    }

    /**
     * {@link Disposable#dispose()}
     */
    @Override
    public void dispose() {
        DisposableHelper.dispose(s);
    }

    /**
     * 处理失败
     */
    @Override
    public void onError(Throwable e) {
        // Disposing before the message is shown means isDisposed already reports true while a
        // subclass handles the error.
        dispose();
        if (e instanceof ResultException) {
            e.printStackTrace();
            ToastUtils.showToast(e.getLocalizedMessage());
        } else if (e instanceof UnknownHostException) {
            e.printStackTrace();
            ToastUtils.showToast("网络异常，请检查网络");
        } else if (e instanceof ConnectException) {
            e.printStackTrace();
            ToastUtils.showToast("未能连接服务器");
        } else if (e instanceof SocketTimeoutException) {
            e.printStackTrace();
            ToastUtils.showToast("请求超时");
        } else {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        dispose();
    }

    /**
     * 来自上游{@link io.reactivex.rxjava3.core.Observable}方法，可以被重写。
     */
    protected void onStart() {
    }

    /**
     * 处理成功
     */
    @Override
    public void onNext(T t) {

    }
}
