/*
 * Writes KeyValue entities into an ObjectBox store. put hands the entity's id, key and value to
 * the native collect call, then stores the returned id back on the entity. Factory lets the store
 * build this cursor for a transaction.
 */
package com.zalravia.android.database;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "KeyValue" entity.
 */
public final class KeyValueCursor extends Cursor<KeyValue> {
    private final static KeyValue_.KeyValueIdGetter ID_GETTER = KeyValue_.__ID_GETTER;
    private final static int __ID_key = KeyValue_.key.id;
    private final static int __ID_value = KeyValue_.value.id;

    public KeyValueCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KeyValue_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(KeyValue entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(KeyValue entity) {
        String key = entity.getKey();
        // A property id of 0 marks the slot as unused, so a null key or value is passed as absent
        // rather than as a string.
        int __id1 = key != null ? __ID_key : 0;
        String value = entity.getValue();
        int __id2 = value != null ? __ID_value : 0;
        long id = collect313311(cursor, entity.getId(), 3, __id1, key, __id2, value, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The id the store returns is copied onto the entity, so the caller's object carries it
        // after put.
        entity.setId(id);
        return id;
    }

    @Internal
    public static final class Factory implements CursorFactory<KeyValue> {
        @Override
        public Cursor<KeyValue> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KeyValueCursor(tx, cursor, boxStore);
        }
    }
}
