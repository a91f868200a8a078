/*
 * Describes the KeyValue entity to ObjectBox: its name, numeric id, class, three properties, how
 * to read an entity's id and which cursor factory to use. The getters return static constants, so
 * every caller shares the same objects. Static initialisation order matters: __INSTANCE must exist
 * before the Property fields that take it. KeyValueCursor's constants read __ID_GETTER, key and
 * value from here.
 */
package com.zalravia.android.database;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "KeyValue".
 */
public final class KeyValue_ implements EntityInfo<KeyValue> {

    // Leading underscores for static constants to avoid naming conflicts with property names

    public static final String __ENTITY_NAME = "KeyValue";

    public static final int __ENTITY_ID = 1;

    public static final Class<KeyValue> __ENTITY_CLASS = KeyValue.class;

    public static final String __DB_NAME = "KeyValue";

    public static final CursorFactory<KeyValue> __CURSOR_FACTORY = new KeyValueCursor.Factory();

    @Internal
    static final KeyValueIdGetter __ID_GETTER = new KeyValueIdGetter();

    /**
     * Created before the properties below, which refer to it.
     */
    public final static KeyValue_ __INSTANCE = new KeyValue_();

    /**
     * The true flag marks this as the id property; __ID_PROPERTY points to this same object.
     */
    public final static Property<KeyValue> id =
        new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<KeyValue> key =
        new Property<>(__INSTANCE, 1, 2, String.class, "key");

    public final static Property<KeyValue> value =
        new Property<>(__INSTANCE, 2, 3, String.class, "value");

    /**
     * Entries follow the properties' ordinals, 0 to 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property<KeyValue>[] __ALL_PROPERTIES = new Property[]{
        id,
        key,
        value
    };

    public final static Property<KeyValue> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<KeyValue> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<KeyValue>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KeyValue> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<KeyValue> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KeyValue> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class KeyValueIdGetter implements IdGetter<KeyValue> {
        @Override
        public long getId(KeyValue object) {
            return object.getId();
        }
    }
}
