/*
 * Describes the Notification entity to ObjectBox: its names, entity id, class, id getter, cursor
 * factory and six properties. The getters return the static constants, so every lookup sees the
 * same objects. NotificationCursor reads its property ids from the fields here, and MyObjectBox
 * registers __INSTANCE with the store builder.
 */
package com.zalravia.android.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Notification".
 */
public final class Notification_ implements EntityInfo<Notification> {

    // Leading underscores for static constants to avoid naming conflicts with property names

    public static final String __ENTITY_NAME = "Notification";

    public static final int __ENTITY_ID = 2;

    public static final Class<Notification> __ENTITY_CLASS = Notification.class;

    public static final String __DB_NAME = "Notification";

    public static final CursorFactory<Notification> __CURSOR_FACTORY = new NotificationCursor.Factory();

    @Internal
    static final NotificationIdGetter __ID_GETTER = new NotificationIdGetter();

    /**
     * Created before the properties below, which refer to it.
     */
    public final static Notification_ __INSTANCE = new Notification_();

    /**
     * Each property gets its position (0 to 5) and its id (1 to 6); id alone is flagged as the id
     * property and also given a column name.
     */
    public final static Property<Notification> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Notification> transOrderId =
        new Property<>(__INSTANCE, 1, 2, long.class, "transOrderId");

    public final static Property<Notification> title =
        new Property<>(__INSTANCE, 2, 3, String.class, "title");

    public final static Property<Notification> message =
        new Property<>(__INSTANCE, 3, 4, String.class, "message");

    /**
     * NotificationCursor's put stores this in a long slot, beside transOrderId.
     */
    public final static Property<Notification> timestamp =
        new Property<>(__INSTANCE, 4, 5, long.class, "timestamp");

    /**
     * NotificationCursor's put stores this as the int 1 or 0.
     */
    public final static Property<Notification> readAlready =
        new Property<>(__INSTANCE, 5, 6, boolean.class, "readAlready");

    /**
     * Ordered by position, so each property's array index equals its first number.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Notification>[] __ALL_PROPERTIES = new Property[]{
        id,
        transOrderId,
        title,
        message,
        timestamp,
        readAlready
    };

    /**
     * The same object as id, so getIdProperty and the id field agree.
     */
    public final static Property<Notification> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Notification> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Notification>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Notification> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Notification> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Notification> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class NotificationIdGetter implements IdGetter<Notification> {
        @Override
        public long getId(Notification object) {
            // The id that NotificationCursor.getId returns comes straight from the entity's
            // getter.
            return object.getId();
        }
    }
}
