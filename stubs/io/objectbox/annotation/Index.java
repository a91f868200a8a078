// Stand-in for ObjectBox's @Index (io.objectbox:objectbox-java), which can't be had here for Arm.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a property as indexed. The in-memory stand-in scans instead, so this only documents intent.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Index {
}
