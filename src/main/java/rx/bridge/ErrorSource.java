/*
 * Completable that fails at once with one fixed Throwable and never completes.
 */
package rx.bridge;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * Signals the given Throwable to every subscriber.
 */
public final class ErrorSource extends Completable {
    final Throwable error;

    public ErrorSource(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // The observer first receives an empty disposable through onSubscribe, then onError, so
        // disposing it has no effect.
        EmptyDisposable.error(error, observer);
    }
}
