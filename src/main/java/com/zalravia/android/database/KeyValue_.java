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

    /**
     * Always null; nothing in this class reads it.
     */
    public final static b_placeholder_unused_guard __UNUSED_GUARD = null;
}
