/*
 * Describes the WatchDevice entity to ObjectBox: its names, entity id, the eight persisted
 * properties with their ids, the cursor factory and the id getter. Everything is a static
 * constant, and the overriding getters only return these constants. WatchDeviceCursor reads the
 * property ids and the id getter from here when it writes. The single shared __INSTANCE is passed
 * to each Property.
 */
package com.mitano.m2m.db.watchDevice;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class WatchDevice_ implements EntityInfo<WatchDevice> {
    public static final String __DB_NAME = "WatchDevice";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "WatchDevice";
    public static final Class<WatchDevice> __ENTITY_CLASS = WatchDevice.class;
    public static final CursorFactory<WatchDevice> __CURSOR_FACTORY = new WatchDeviceCursor.Factory();
    static final WatchDeviceIdGetter __ID_GETTER = new WatchDeviceIdGetter();
    /**
     * Must stay above the Property fields: static fields are initialized in declaration order, so
     * a Property declared earlier would receive null as its entity.
     */
    public final static WatchDevice_ __INSTANCE = new WatchDevice_();
    /**
     * The first number is the position, which matches the order of __ALL_PROPERTIES; the second is
     * the property id that the cursor writes under.
     */
    public static final Property<WatchDevice> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<WatchDevice> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<WatchDevice> address = new Property<>(__INSTANCE, 2, 3, String.class, "address");
    public static final Property<WatchDevice> delete = new Property<>(__INSTANCE, 3, 4, int.class, "delete");
    public static final Property<WatchDevice> timestamp = new Property<>(__INSTANCE, 4, 5, long.class, "timestamp");
    public static final Property<WatchDevice> deviceType = new Property<>(__INSTANCE, 5, 7, int.class, "deviceType");
    public static final Property<WatchDevice> shouldPairBeforeConnectGatt = new Property<>(__INSTANCE, 6, 8, boolean.class, "shouldPairBeforeConnectGatt");
    /**
     * json is at position 7 but has id 6, so new properties must not assume that position and id
     * are the same.
     */
    public static final Property<WatchDevice>  json = new Property<>(__INSTANCE, 7, 6, String.class, "json");

    /**
     * Listed in position order, 0 to 7, matching the first number given to each Property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<WatchDevice>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            address,
            delete,
            timestamp,
            deviceType,
            shouldPairBeforeConnectGatt,
            json
    };
    public static final Property<WatchDevice> __ID_PROPERTY = id;

    @Override
    public Property<WatchDevice>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WatchDevice> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<WatchDevice> getEntityClass() {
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
    public CursorFactory<WatchDevice> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<WatchDevice> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id straight from the entity; WatchDeviceCursor.getId delegates to this instance.
     */
    static final class WatchDeviceIdGetter implements IdGetter<WatchDevice> {
        @Override
        public long getId(WatchDevice object) {
            return object.getId();
        }
    }

}
