// Stand-in for ObjectBox (Arm only): a write is applied at once, so a transaction only carries its store.
package io.objectbox;

import java.io.Closeable;

public class Transaction implements Closeable {
    private final BoxStore store;

    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }

    @Override
    public void close() {
    }
}
