/*
 * Presents any CompletableSource as a Completable, passing each subscriber directly to the source
 * so it receives every signal the source emits.
 */
package rx.bridge;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

public final class DeferredCompletable extends Completable {

    final CompletableSource source;

    public DeferredCompletable(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
