package rx.bridge;

import reactive.CompletableBase;
import reactive.CompletionObserver;
import reactive.CompletionSource;

public final class DeferredCompletable extends CompletableBase {

    final CompletionSource source;

    public DeferredCompletable(CompletionSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        // Each subscriber is passed straight to the source, so every subscription subscribes the
        // source anew.
        source.subscribe(observer);
    }
}
