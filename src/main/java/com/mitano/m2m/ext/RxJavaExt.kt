/*
 * Bridges an RxJava Observable into a suspending call. The source is subscribed on the IO
 * scheduler, and its callbacks run on the Android main thread. The coroutine resumes with the
 * first emitted value, or with null on error. On error it also dismisses the wait dialog and, when
 * asked, shows a toast chosen by the exception type.
 */
package com.mitano.m2m.ext

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.mitano.m2m.utils.ToastUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Only isShowError == true shows a toast; false and null both stay silent.
 */
suspend fun <T : Any> Observable<T>.convertOf(isShowError: Boolean? = true): T? =
    suspendCancellableCoroutine {
            continuation ->
        this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<T> {
                override fun onSubscribe(d: Disposable) {
                    // Cancelling the calling coroutine disposes the subscription, so the upstream
                    // stops working.
                    continuation.invokeOnCancellation { d.dispose() }
                }

                override fun onNext(t: T) {
                    continuation.resume(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    continuation.resume(null)
                    WaitDialog.dismiss()
                    if (isShowError == true) {
                        if (e is UnknownHostException) {
                            e.printStackTrace()
                            ToastUtils.showLongToast("网络异常，请检查网络")
                        } else if (e is ConnectException) {
                            e.printStackTrace()
                            ToastUtils.showLongToast("未能连接服务器")
                        } else if (e is SocketTimeoutException) {
                            e.printStackTrace()
                            ToastUtils.showLongToast("请求超时")
                        } else {
                            e.printStackTrace()
                            ToastUtils.showLongToast("服务器错误，请稍后再试！")
                        }
                    }

                }

                // Completion does not resume the coroutine, so a source that completes without
                // emitting leaves the caller suspended until it is cancelled.
                override fun onComplete() {
                }

            })
    }
