/*
 * Describes the WatchHealthData entity to ObjectBox: its names, entity id, nine properties, cursor
 * factory and id getter, all as static constants that the getters return unchanged.
 * WatchHealthDataCursor takes its property ids and id getter from here, so changing a property id
 * here changes where the cursor writes that field. year, month, day and type are declared as
 * Integer, and for that reason the cursor treats them as nullable.
 */
package com.mitano.m2m.db.watchDevice;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class WatchHealthData_ implements EntityInfo<WatchHealthData> {
    public static final String __DB_NAME = "WatchHealthData";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "WatchHealthData";
    public static final Class<WatchHealthData> __ENTITY_CLASS = WatchHealthData.class;
    public static final CursorFactory<WatchHealthData> __CURSOR_FACTORY = new WatchHealthDataCursor.Factory();
    static final WatchHealthDataIdGetter __ID_GETTER = new WatchHealthDataIdGetter();
    /**
     * Declared before the Property fields because each of them passes it in; static fields are
     * initialized in order, so moving it lower would give them null.
     */
    public final static WatchHealthData_ __INSTANCE = new WatchHealthData_();
    public static final Property<WatchHealthData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Position and property id differ for several fields: delete is at position 1 with id 8, and
     * timestamp is at position 7 with id 6. The cursor writes every field by id.
     */
    public static final Property<WatchHealthData> delete = new Property<>(__INSTANCE, 1, 8, int.class, "delete");
    public static final Property<WatchHealthData> address = new Property<>(__INSTANCE, 2, 2, String.class, "address");
    public static final Property<WatchHealthData> year = new Property<>(__INSTANCE, 3, 3, Integer.class, "year");
    public static final Property<WatchHealthData> month = new Property<>(__INSTANCE, 4, 4, Integer.class, "month");
    public static final Property<WatchHealthData> day = new Property<>(__INSTANCE, 5, 5, Integer.class, "day");
    public static final Property<WatchHealthData> type = new Property<>(__INSTANCE, 6, 9, Integer.class, "type");
    public static final Property<WatchHealthData> timestamp = new Property<>(__INSTANCE, 7, 6, long.class, "timestamp");
    public static final Property<WatchHealthData> json = new Property<>(__INSTANCE, 8, 7, String.class, "json");

    /**
     * Order follows the positions 0 to 8 given as each Property's first number.
     */
    @SuppressWarnings("unchecked")
    public static final Property<WatchHealthData>[] __ALL_PROPERTIES = new Property[]{
            id,
            delete,
            address,
            year,
            month,
            day,
            type,
            timestamp,
            json
    };
    public static final Property<WatchHealthData> __ID_PROPERTY = id;

    @Override
    public Property<WatchHealthData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WatchHealthData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<WatchHealthData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<WatchHealthData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<WatchHealthData> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the entity's own id; WatchHealthDataCursor.getId delegates to this.
     */
    static final class WatchHealthDataIdGetter implements IdGetter<WatchHealthData> {
        @Override
        public long getId(WatchHealthData object) {
            return object.getId();
        }
    }

}
