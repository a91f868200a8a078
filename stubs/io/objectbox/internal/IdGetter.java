// Stand-in for ObjectBox's IdGetter (io.objectbox:objectbox-java), which can't be had here for Arm.
package io.objectbox.internal;

import io.objectbox.annotation.apihint.Internal;

/**
 * Reads the id of an entity object.
 */
@Internal
public interface IdGetter<T> {

    long getId(T object);
}
