/*
 * Writes FromToMessage objects into the store within one transaction. put reads each field through
 * the entity's getters and passes the values to the native cursor in three collect calls. The
 * first call opens the record, the second adds more strings, and the last adds the numeric fields
 * and the id and completes the record. That last call returns the stored id, which is written back
 * into the entity. Property ids come from FromToMessage_, whose cursor factory creates these
 * cursors through the nested Factory.
 */
package com.mitano.m2m.db.deepSeek;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for entity "FromToMessage", created for a single transaction.
 */
public final class FromToMessageCursor extends Cursor<FromToMessage> {
    // Reads the ID via FromToMessage.getId()
    private final static FromToMessage_.FromToMessageIdGetter ID_GETTER = FromToMessage_.__ID_GETTER;

    /**
     * Each property id is read once from FromToMessage_ so that put can pass plain ints, for
     * example 3 for msgType and 17 for userId.
     */
    private final static int __ID_msgType = FromToMessage_.msgType.id;
    private final static int __ID_userId = FromToMessage_.userId.id;
    private final static int __ID_timestamp = FromToMessage_.timestamp.id;
    private final static int __ID_message = FromToMessage_.message.id;
    private final static int __ID_delete = FromToMessage_.delete.id;
    private final static int __ID_userType = FromToMessage_.userType.id;
    private final static int __ID_unread = FromToMessage_.unread.id;
    private final static int __ID_filePath = FromToMessage_.filePath.id;
    private final static int __ID_fileName = FromToMessage_.fileName.id;
    private final static int __ID_fileSize = FromToMessage_.fileSize.id;
    private final static int __ID_fileUpLoadStatus = FromToMessage_.fileUpLoadStatus.id;
    private final static int __ID_fileDownLoadStatus = FromToMessage_.fileDownLoadStatus.id;
    private final static int __ID_recordTime = FromToMessage_.recordTime.id;
    private final static int __ID_msgUid = FromToMessage_.msgUid.id;
    private final static int __ID_msgUidGroup = FromToMessage_.msgUidGroup.id;


    @Override
    public long getId(FromToMessage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(FromToMessage entity) {
        String msgType = entity.getMsgType();
        // A null string is sent with id 0 instead of its property id, so that field is not
        // written. For example, a message without filePath gives __id4 = 0.
        int __id1 = msgType != null ? __ID_msgType : 0;
        String userId = entity.getUserId();
        int __id2 = userId != null ? __ID_userId : 0;
        String message = entity.getMessage();
        int __id3 = message != null ? __ID_message : 0;
        String filePath = entity.getFilePath();
        int __id4 = filePath != null ? __ID_filePath : 0;

        // Id 0 with PUT_FLAG_FIRST starts a new record before any value is added, so this call has
        // to come before the other two.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, msgType, __id2, userId, __id3, message, __id4, filePath);

        String fileName = entity.getFileName();
        int __id5 = fileName != null ? __ID_fileName : 0;
        String fileSize = entity.getFileSize();
        int __id6 = fileSize != null ? __ID_fileSize : 0;
        String fileUpLoadStatus = entity.getFileUpLoadStatus();
        int __id7 = fileUpLoadStatus != null ? __ID_fileUpLoadStatus : 0;
        String fileDownLoadStatus = entity.getFileDownLoadStatus();
        int __id8 = fileDownLoadStatus != null ? __ID_fileDownLoadStatus : 0;

        // A flag of 0 continues the record opened above, with four more string pairs for the file
        // fields.
        collect400000(cursor, 0, 0,
                __id5, fileName, __id6, fileSize, __id7, fileUpLoadStatus, __id8, fileDownLoadStatus);

        String msgUid = entity.getMsgUid();
        int __id9 = msgUid != null ? __ID_msgUid : 0;
        String msgUidGroup = entity.getMsgUidGroup();
        int __id10 = msgUidGroup != null ? __ID_msgUidGroup : 0;

        // Slots with id 0 carry nothing, so this call adds only msgUid, msgUidGroup, timestamp,
        // delete, userType, unread and recordTime. The primitive fields always get their real ids.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id9, msgUid, __id10, msgUidGroup, 0, null, 0, null,
                __ID_timestamp, entity.getTimestamp(), __ID_delete, entity.getDelete(), __ID_userType, entity.getUserType(),
                __ID_unread, entity.getUnread(), 0, 0, 0, 0,
                __ID_recordTime, entity.getRecordTime(), 0, 0);
        // Once the id is written back, a later put of the same object targets this record instead
        // of adding a new one.
        entity.setId(id);
        return id;
    }


    public FromToMessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FromToMessage_.__INSTANCE, boxStore);
    }

    /**
     * 构造器工具类，用于创建 FromToMessageCursor
     * */
    static final class Factory implements CursorFactory<FromToMessage> {
        @Override
        public Cursor<FromToMessage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FromToMessageCursor(tx, cursor, boxStore);
        }
    }
}
