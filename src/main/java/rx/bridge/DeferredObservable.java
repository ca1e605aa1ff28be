package rx.bridge;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCompletable;

/**
 * Turns a CompletableSource into an Observable that emits no items and relays only completion or
 * error from the source to each subscriber.
 */
public final class DeferredObservable<T> extends Observable<T> {

    final CompletableSource source;

    public DeferredObservable(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each subscription gets its own adapter that wraps the downstream observer.
        source.subscribe(new ObservableFromCompletable.FromCompletableObserver<>(observer));
    }
}
