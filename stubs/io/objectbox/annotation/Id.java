// Stand-in for ObjectBox's @Id (io.objectbox:objectbox-java), which can't be had here for Arm.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the long id property; an id of 0 makes put assign a new one.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
}
