// Stand-in for ObjectBox's CursorFactory (io.objectbox:objectbox-java), which can't be had here
// for Arm.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

/**
 * Creates the generated Cursor of one entity type.
 */
@Internal
public interface CursorFactory<T> {

    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}
