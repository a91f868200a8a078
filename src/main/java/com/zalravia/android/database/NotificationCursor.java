/*
 * Writes Notification entities to the ObjectBox store. Property ids are read once from
 * Notification_ into static fields. put passes each field with its id to collect313311 and then
 * stores the returned id back on the entity. Factory is the CursorFactory that Notification_ hands
 * out, so the store can build this cursor from a transaction.
 */
package com.zalravia.android.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "Notification" entity.
 */
public final class NotificationCursor extends Cursor<Notification> {
    private final static Notification_.NotificationIdGetter ID_GETTER = Notification_.__ID_GETTER;
    private final static int __ID_transOrderId = Notification_.transOrderId.id;
    private final static int __ID_title = Notification_.title.id;
    private final static int __ID_message = Notification_.message.id;
    private final static int __ID_timestamp = Notification_.timestamp.id;
    private final static int __ID_readAlready = Notification_.readAlready.id;

    public NotificationCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Notification_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Notification entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Notification entity) {
        String title = entity.getTitle();
        // A null title passes property id 0, the same id that every unused slot in the call also
        // gets; message is handled the same way.
        int __id3 = title != null ? __ID_title : 0;
        String message = entity.getMessage();
        int __id4 = message != null ? __ID_message : 0;
        // The 3 is the put mode: the strings go in the first two string slots, transOrderId and
        // timestamp in the first two long slots, and readAlready as 1 or 0 in the first int slot.
        long id = collect313311(cursor, entity.getId(), 3, __id3, title, __id4, message, 0, null, 0, null, __ID_transOrderId, entity.getTransOrderId(), __ID_timestamp, entity.getTimestamp(), 0, 0L, __ID_readAlready, entity.getReadAlready() ? 1 : 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The store's id is written back, so putting a new entity leaves it holding its assigned
        // id, and a later put updates the same object.
        entity.setId(id);
        return id;
    }

    @Internal
    public static final class Factory implements CursorFactory<Notification> {
        @Override
        public Cursor<Notification> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NotificationCursor(tx, cursor, boxStore);
        }
    }
}
