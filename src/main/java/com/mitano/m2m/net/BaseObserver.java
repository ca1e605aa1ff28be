/*
 * Base RxJava observer for network calls. It records the upstream Disposable once and calls the
 * onStart hook on subscription. It disposes itself on completion or error and turns common network
 * failures into toasts. Subclasses override onNext, and can call super in onError to keep the
 * toasts.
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

public abstract class BaseObserver<T> implements Observer<T>, Disposable {

  /**
   * Holds the upstream subscription. It is set once in onSubscribe and swapped to the DISPOSED
   * marker by dispose, which is the marker isDisposed compares against.
   */
  final AtomicReference<Disposable> upstream = new AtomicReference<>();
  protected Context context;

  /**
   * The context is kept for subclasses; nothing in this class reads it.
   */
  public BaseObserver(Context context) {
    GlobalApplication.getContext();
    this.context = context;
  }

  @Override
  public void dispose() {
    DisposableHelper.dispose(upstream);
  }

  @Override
  public final boolean isDisposed() {
    return upstream.get() == DisposableHelper.DISPOSED;
  }

  @Override
  public void onComplete() {
    dispose();
  }

  /**
   * Disposes first, then picks a toast by error type. ResultException shows its own message;
   * unknown host, failed connect and timeout show fixed texts; any other error is only printed.
   */
  @Override
  public void onError(Throwable throwable) {
    dispose();
    if (throwable instanceof ResultException) {
      throwable.printStackTrace();
      ToastUtils.show(throwable.getLocalizedMessage());
    } else if (throwable instanceof UnknownHostException) {
      throwable.printStackTrace();
      ToastUtils.show("网络异常，请检查网络");
    } else if (throwable instanceof ConnectException) {
      throwable.printStackTrace();
      ToastUtils.show("未能连接服务器");
    } else if (throwable instanceof SocketTimeoutException) {
      throwable.printStackTrace();
      ToastUtils.show("请求超时");
    } else {
      throwable.printStackTrace();
    }
  }

  /**
   * Empty by default, so a subclass that needs the result must override it.
   */
  @Override
  public void onNext(T t) {

  }

  protected void onStart() {

  }

  @Override
  public final void onSubscribe(Disposable d) {
    if (EndConsumerHelper.setOnce(this.upstream, d, this.getClass())) {
      onStart();
    }
  }
}
