/*
 * Writes WatchDevice entities into an ObjectBox store through a native cursor handle. WatchDevice_
 * supplies the factory that builds this cursor inside a transaction, and also the id getter and
 * property ids cached here; put packs the entity's fields into one native collect call and writes
 * the returned id back onto the entity.
 */
package com.mitano.m2m.db.watchDevice;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class WatchDeviceCursor extends Cursor<WatchDevice> {
    /**
     * Handed out by WatchDevice_ as its cursor factory, so the store can open a cursor for this
     * entity within a transaction.
     */
    static final class Factory implements CursorFactory<WatchDevice> {
        @Override
        public Cursor<WatchDevice> createCursor(Transaction tx, long cursor,
                                                BoxStore boxStore) {
            return new WatchDeviceCursor(tx, cursor, boxStore);
        }
    }

    private static final WatchDevice_.WatchDeviceIdGetter ID_GETTER =
            WatchDevice_.__ID_GETTER;

    /**
     * The native call receives property ids, not positions; for example deviceType is at position
     * 5 but has id 7.
     */
    private static final int __ID_name = WatchDevice_.name.id;
    private static final int __ID_address = WatchDevice_.address.id;
    private static final int __ID_delete = WatchDevice_.delete.id;
    private static final int __ID_timestamp = WatchDevice_.timestamp.id;
    private static final int __ID_deviceType = WatchDevice_.deviceType.id;
    private static final int __ID_shouldPairBeforeConnectGatt = WatchDevice_.shouldPairBeforeConnectGatt.id;
    private static final int __ID_json = WatchDevice_.json.id;

    @Override
    public long getId(WatchDevice entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * 保存数据
     *
     * @param entity
     * @return 分配的id
     */
    @Override
    public long put(WatchDevice entity) {
        String __name = entity.getName();
        // A null string gets property id 0, so its slot is left unwritten instead of sending null
        // under a real id; the padding slots below use the same id 0.
        int __id1 = __name != null ? __ID_name : 0;
        String __address = entity.getAddress();
        int __id2 = __address != null ? __ID_address : 0;
        String __json = entity.getJson();
        int __id3 = __json != null ? __ID_json : 0;

        long __assignedId = collect313311(cursor, entity.getId(),
                3,
                __id1, __name,
                __id2, __address,
                __id3, __json,
                0, null,
                __ID_timestamp, entity.getTimestamp(),
                __ID_delete, entity.getDelete(),
                __ID_deviceType, entity.getDeviceType(),
                __ID_shouldPairBeforeConnectGatt, entity.getShouldPairBeforeConnectGatt()?1:0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // The id the store used is stored on the caller's object so it carries the id of its
        // record.
        entity.setId(__assignedId);
        return __assignedId;
    }


    public WatchDeviceCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WatchDevice_.__INSTANCE, boxStore);
    }

}
