package rx.bridge;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import reactive.CompletableBase;
import reactive.CompletionObserver;

/**
 * Signals the given Throwable to every subscriber.
 */
public final class ErrorSource extends CompletableBase {
    final Throwable error;

    public ErrorSource(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        // Every subscriber gets the same Throwable instance; nothing new is created per
        // subscription.
        EmptyDisposable.error(error, observer);
    }
}
