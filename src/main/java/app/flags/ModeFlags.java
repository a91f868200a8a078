/*
 * Marks int values that are one of four consecutive modes, 0 through 3, with class-file retention
 * only.
 */
package app.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ModeFlags {
    int MODE_0 = 0x00;
    int MODE_1 = 0x01;
    int MODE_2 = 0x02;
    int MODE_3 = 0x03;
}
