package rx.bridge;

import reactive.ApiCall;
import reactive.CompletionSource;
import reactive.DisposableObserver;

import io.reactivex.rxjava3.internal.operators.observable.f0_2;

public final class DeferredObservable extends ApiCall {

    final CompletionSource source;

    public DeferredObservable(CompletionSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(DisposableObserver observer) {
        // Each subscription subscribes the source once, with the observer wrapped before it is
        // handed over.
        source.subscribe(new f0_2.a_2(observer));
    }
}
