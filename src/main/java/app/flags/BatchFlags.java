/*
 * Marks ints holding FLAG_0 or FLAG_1; kept in class files, not at runtime.
 */
package app.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface BatchFlags {
    int FLAG_0 = 0x00;
    int FLAG_1 = 0x01;
}
