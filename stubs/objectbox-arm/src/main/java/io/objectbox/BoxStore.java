// Stand-in for ObjectBox (Arm only): no JVM native library is served for aarch64; an in-process store that keeps rows per store directory.
package io.objectbox;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BoxStore implements Closeable {
    /** Rows of every store directory opened in this process, so a store opened again on the same directory sees them. */
    private static final Map<String, Map<Class<?>, Table>> FILES = new HashMap<>();
    private static final Map<Long, Table> CURSORS = new HashMap<>();
    private static long nextHandle = 1;

    private final Map<Class<?>, EntityInfo<?>> infoByClass = new HashMap<>();
    private final Map<Class<?>, Table> tables;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<Class<?>, List<Runnable>> listeners = new HashMap<>();
    private volatile boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        File dir = builder.directory;
        String key = dir != null ? dir.getAbsolutePath() : "memory";
        synchronized (FILES) {
            // Rows live only in process memory under the directory path and are never written to
            // disk. A second store on the same directory shares them, whereas ObjectBox refuses to
            // open a directory whose store is still open.
            tables = FILES.computeIfAbsent(key, k -> new HashMap<>());
            for (EntityInfo<?> info : builder.entityInfoList) {
                infoByClass.put(info.getEntityClass(), info);
                tables.computeIfAbsent(info.getEntityClass(), c -> new Table());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        if (!infoByClass.containsKey(entityClass)) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, entityClass));
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> getEntityInfo(Class<T> entityClass) {
        return (EntityInfo<T>) infoByClass.get(entityClass);
    }

    Table table(Class<?> entityClass) {
        return tables.get(entityClass);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Only sets the flag, so boxes and queries keep working after close here, while ObjectBox
        // throws when a closed store is used.
        closed = true;
    }

    long openCursor(Class<?> entityClass) {
        synchronized (CURSORS) {
            long handle = nextHandle++;
            CURSORS.put(handle, tables.get(entityClass));
            return handle;
        }
    }

    static void closeCursor(long handle) {
        synchronized (CURSORS) {
            CURSORS.remove(handle);
        }
    }

    static Table cursorTable(long handle) {
        synchronized (CURSORS) {
            return CURSORS.get(handle);
        }
    }

    void addListener(Class<?> entityClass, Runnable listener) {
        synchronized (listeners) {
            listeners.computeIfAbsent(entityClass, c -> new CopyOnWriteArrayList<>()).add(listener);
        }
    }

    void removeListener(Class<?> entityClass, Runnable listener) {
        synchronized (listeners) {
            List<Runnable> list = listeners.get(entityClass);
            if (list != null) list.remove(listener);
        }
    }

    void changed(Class<?> entityClass) {
        List<Runnable> list;
        synchronized (listeners) {
            list = listeners.get(entityClass);
        }
        if (list != null) {
            for (Runnable r : list) r.run();
        }
    }

    /** The rows of one entity: property id -> value, by object id. */
    static final class Table {
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;

        synchronized long put(long id, Map<Integer, Object> values) {
            if (id == 0) id = ++lastId;
            else lastId = Math.max(lastId, id);
            rows.put(id, values);
            return id;
        }

        synchronized List<Map.Entry<Long, Map<Integer, Object>>> snapshot() {
            return new ArrayList<>(rows.entrySet());
        }
    }
}
