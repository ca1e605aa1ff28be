// Stand-in for ObjectBox (Arm only): lets the query package reach the store's rows and change listeners.
package io.objectbox;

import java.util.List;
import java.util.Map;

public final class InternalQueryAccess {
    private InternalQueryAccess() {
    }

    public static List<Map.Entry<Long, Map<Integer, Object>>> rows(Box<?> box) {
        return box.getStore().table(box.getEntityClass()).snapshot();
    }

    public static void listen(Box<?> box, Runnable listener) {
        box.getStore().addListener(box.getEntityClass(), listener);
    }

    public static void unlisten(Box<?> box, Runnable listener) {
        box.getStore().removeListener(box.getEntityClass(), listener);
    }
}
