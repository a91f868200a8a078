// Stand-in for ObjectBox's @Entity (io.objectbox:objectbox-java); ObjectBox's native engine is not
// served for Arm here, so the app's ObjectBox API comes from these in-memory stand-ins.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as stored by ObjectBox.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Entity {
}
