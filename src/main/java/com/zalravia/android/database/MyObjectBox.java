package com.zalravia.android.database;

import io.objectbox.BoxStoreBuilder;

/**
 * Starting point for working with the ObjectBox database of this app.
 */
public class MyObjectBox {

    /**
     * A builder for the store holding KeyValue and Notification.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // A new entity needs its own entity call here, next to these two, before the caller builds
        // the store.
        builder.entity(KeyValue_.__INSTANCE);
        builder.entity(Notification_.__INSTANCE);
        return builder;
    }

    /**
     * The real generated model (entity and property ids, flags and uids) is flatbuffers bytes for
     * the native engine; the in-memory stand-in in stubs/io/objectbox reads none, so it is empty.
     */
    private static byte[] getModel() {
        return new byte[0];
    }
}
