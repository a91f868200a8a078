// Stand-in for ObjectBox's EntityInfo (io.objectbox:objectbox-java), which can't be had here for
// Arm; the generated *_ classes implement it.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes one entity type: its names, class, properties and how to read ids and write objects.
 */
public interface EntityInfo<T> {

    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
