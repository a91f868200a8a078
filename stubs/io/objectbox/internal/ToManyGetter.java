// Stand-in for ObjectBox's ToManyGetter (io.objectbox:objectbox-java), which can't be had here for
// Arm.
package io.objectbox.internal;

import io.objectbox.annotation.apihint.Internal;

import java.util.List;

/**
 * Reads the related objects of a to-many relation from a source object.
 */
@Internal
public interface ToManyGetter<SOURCE, TARGET> {

    List<TARGET> getToMany(SOURCE object);
}
