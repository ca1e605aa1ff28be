/*
 * Describes the FromToMessage entity to ObjectBox: its name, entity id 5, its sixteen properties,
 * how to read an object's id and how to create its cursor. Each Property constant records the
 * owning entity, its position in __ALL_PROPERTIES, its model id, Java type and name. These ids
 * must equal the ones MyObjectBox assigns to the same names. FromToMessageCursor reads the ids
 * from these constants when it writes, and the overridden getters return the shared static objects
 * rather than building new ones.
 */
package com.mitano.m2m.db.deepSeek;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "FromToMessage". Can be used for QueryBuilder and for referencing DB names.
 * 此类用于管理表字段
 */
public final class FromToMessage_ implements EntityInfo<FromToMessage> {

    public static final String __DB_NAME = "FromToMessage";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "FromToMessage";

    public static final Class<FromToMessage> __ENTITY_CLASS = FromToMessage.class;

    /**
     * 用于获取主键 FromToMessage.getId()
     * */
    static final FromToMessageIdGetter __ID_GETTER = new FromToMessageIdGetter();

    /**
     * This must be declared before the Property constants because each one passes __INSTANCE to
     * its constructor. Declared below them, they would receive null during static initialisation.
     */
    public final static FromToMessage_ __INSTANCE = new FromToMessage_();

    /**
     * 主键ID
     * */
    public final static Property<FromToMessage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<FromToMessage> msgType = new Property<>(__INSTANCE, 1, 3, String.class, "msgType");

    /**
     * The ordinal 2 follows the listing order, while the model id 17 follows the model built in
     * MyObjectBox.
     */
    public final static Property<FromToMessage> userId = new Property<>(__INSTANCE, 2, 17, String.class, "userId");

    public final static Property<FromToMessage> timestamp = new Property<>(__INSTANCE, 3, 5, long.class, "timestamp");

    public final static Property<FromToMessage> message = new Property<>(__INSTANCE, 4, 6, String.class, "message");

    public final static Property<FromToMessage> delete = new Property<>(__INSTANCE, 5, 7, int.class, "delete");

    public final static Property<FromToMessage> userType = new Property<>(__INSTANCE, 6, 8, int.class, "userType");

    public final static Property<FromToMessage> unread = new Property<>(__INSTANCE, 7, 9, int.class, "unread");

    public final static Property<FromToMessage> filePath = new Property<>(__INSTANCE, 8, 10, String.class, "filePath");

    public final static Property<FromToMessage> fileName = new Property<>(__INSTANCE, 9, 11, String.class, "fileName");

    public final static Property<FromToMessage> fileSize = new Property<>(__INSTANCE, 10, 12, String.class, "fileSize");

    public final static Property<FromToMessage> fileUpLoadStatus = new Property<>(__INSTANCE, 11, 13, String.class, "fileUpLoadStatus");

    public final static Property<FromToMessage> fileDownLoadStatus = new Property<>(__INSTANCE, 12, 14, String.class, "fileDownLoadStatus");

    /**
     * recordTime is the only float property, and the cursor passes it in the float slot of its
     * final write.
     */
    public final static Property<FromToMessage> recordTime = new Property<>(__INSTANCE, 13, 15, float.class, "recordTime");

    public final static Property<FromToMessage> msgUid = new Property<>(__INSTANCE, 14, 16, String.class, "msgUid");

    public final static Property<FromToMessage> msgUidGroup = new Property<>(__INSTANCE, 15, 18, String.class, "msgUidGroup");

    /**
     * 汇总设置 到table字段
     * */
    @SuppressWarnings("unchecked")
    public final static Property<FromToMessage>[] __ALL_PROPERTIES = new Property[]{
            id,
            msgType,
            userId,
            timestamp,
            message,
            delete,
            userType,
            unread,
            filePath,
            fileName,
            fileSize,
            fileUpLoadStatus,
            fileDownLoadStatus,
            recordTime,
            msgUid,
            msgUidGroup
    };

    public final static Property<FromToMessage> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "FromToMessage";
    }

    @Override
    public int getEntityId() {
        // This value must equal __ENTITY_ID and the entity id 5 that MyObjectBox uses for
        // FromToMessage.
        return 5;
    }

    @Override
    public Class<FromToMessage> getEntityClass() {
        return FromToMessage.class;
    }

    @Override
    public String getDbName() {
        return "FromToMessage";
    }

    @Override
    public Property<FromToMessage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<FromToMessage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public CursorFactory<FromToMessage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public final static CursorFactory<FromToMessage> __CURSOR_FACTORY = new FromToMessageCursor.Factory();


    /**
     * 读取实体的主键ID
     * */
    static final class FromToMessageIdGetter implements IdGetter {
        @Override
        public long getId(Object o) {
            return ((FromToMessage) o).getId();
        }
    }
}
