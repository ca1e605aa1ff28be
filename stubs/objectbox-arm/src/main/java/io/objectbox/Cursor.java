// Stand-in for ObjectBox (Arm only): the generated cursors' put() hands their values to collect313311, kept by property id.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public EntityInfo<T> getEntityInfo() {
        return entityInfo;
    }

    @Override
    public void close() {
        BoxStore.closeCursor(cursor);
    }

    /** A slot whose property id is 0 is not set (a null value). */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Map<Integer, Object> values = pending(cursor, flags);
        slot(values, idStr1, valueStr1);
        slot(values, idStr2, valueStr2);
        slot(values, idStr3, valueStr3);
        slot(values, idBA1, valueBA1);
        slot(values, idLong1, valueLong1);
        slot(values, idLong2, valueLong2);
        slot(values, idLong3, valueLong3);
        slot(values, idInt1, valueInt1);
        slot(values, idInt2, valueInt2);
        slot(values, idInt3, valueInt3);
        slot(values, idFloat1, valueFloat1);
        slot(values, idDouble1, valueDouble1);
        return complete(cursor, flags, keyIfComplete, values);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Map<Integer, Object> values = pending(cursor, flags);
        slot(values, idStr1, valueStr1);
        slot(values, idStr2, valueStr2);
        slot(values, idStr3, valueStr3);
        slot(values, idStr4, valueStr4);
        return complete(cursor, flags, keyIfComplete, values);
    }

    /** A put spread over several calls: PUT_FLAG_FIRST starts the row, PUT_FLAG_COMPLETE stores it. */
    private static final Map<Long, Map<Integer, Object>> PENDING = new HashMap<>();

    private static Map<Integer, Object> pending(long cursor, int flags) {
        synchronized (PENDING) {
            if ((flags & PUT_FLAG_FIRST) != 0 || !PENDING.containsKey(cursor)) PENDING.put(cursor, new HashMap<>());
            return PENDING.get(cursor);
        }
    }

    private static long complete(long cursor, int flags, long key, Map<Integer, Object> values) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        synchronized (PENDING) {
            PENDING.remove(cursor);
        }
        // The row goes straight into the table with no transaction, whereas with ObjectBox it
        // would become visible only when the transaction commits.
        return BoxStore.cursorTable(cursor).put(key, values);
    }

    private static void slot(Map<Integer, Object> values, int id, Object value) {
        if (id != 0) values.put(id, value);
    }
}
