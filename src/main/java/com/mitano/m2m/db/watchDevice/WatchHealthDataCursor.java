/*
 * Writes WatchHealthData entities into an ObjectBox store; WatchHealthData_ supplies the factory
 * that builds this cursor and the property ids it uses. put collects the two strings, the
 * timestamp and delete values and the four nullable Integer fields into one native collect call,
 * then stores the returned id on the entity.
 */
package com.mitano.m2m.db.watchDevice;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class WatchHealthDataCursor extends Cursor<WatchHealthData> {
    static final class Factory implements CursorFactory<WatchHealthData> {
        @Override
        public Cursor<WatchHealthData> createCursor(Transaction tx, long cursor,
                                                    BoxStore boxStore) {
            return new WatchHealthDataCursor(tx, cursor, boxStore);
        }
    }

    private static final WatchHealthData_.WatchHealthDataIdGetter ID_GETTER = WatchHealthData_.__ID_GETTER;

    private static final int __ID_delete = WatchHealthData_.delete.id;
    private static final int __ID_address = WatchHealthData_.address.id;
    private static final int __ID_year = WatchHealthData_.year.id;
    private static final int __ID_month = WatchHealthData_.month.id;
    private static final int __ID_day = WatchHealthData_.day.id;
    private static final int __ID_type = WatchHealthData_.type.id;

    private static final int __ID_timestamp = WatchHealthData_.timestamp.id;
    private static final int __ID_json = WatchHealthData_.json.id;

    @Override
    public long getId(WatchHealthData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WatchHealthData entity) {
        String __address = entity.getAddress();
        // A null address or json gets property id 0, so that slot is skipped rather than written
        // as null.
        int __id3 = __address != null ? __ID_address : 0;
        String __json = entity.getJson();
        int __id4 = __json != null ? __ID_json : 0;

        // year, month, day and type are Integer and may be null; as with the strings, each gets id
        // 0 when null.
        Integer __year = entity.getYear();
        int __id6 = __year != null ? __ID_year : 0;
        Integer __month = entity.getMonth();
        int __id7 = __month != null ? __ID_month : 0;
        Integer __day = entity.getDay();
        int __id8 = __day != null ? __ID_day : 0;
        Integer __type = entity.getType();
        int __id9 = __type != null ? __ID_type : 0;

        // A null Integer is never unboxed: when its id is 0 the ternary passes a literal 0
        // instead, so a missing year writes nothing instead of throwing. The unused string and
        // byte-array slots and the last four numbers are padding with id 0.
        long __assignedId = collect313311(cursor, entity.getId(),
                3,
                __id3, __address,
                __id4, __json,
                0, null,
                0, null,
                __ID_timestamp, entity.getTimestamp(),
                __ID_delete, entity.getDelete(),
                __id6, __id6 != 0 ? __year : 0,
                __id7, __id7 != 0 ? __month : 0,
                __id8, __id8 != 0 ? __day : 0,
                __id9, __id9 != 0 ? __type : 0,
                0, 0, 0, 0);
        // The assigned id is written back so the object matches the record it was stored as.
        entity.setId(__assignedId);
        return __assignedId;
    }

    public WatchHealthDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WatchHealthData_.__INSTANCE, boxStore);
    }

}
