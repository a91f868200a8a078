package app.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values are not sequential; the deprecated value sits between the others.
 */
@Retention(RetentionPolicy.CLASS)
public @interface PriorityFlags {
    int LEVEL_0 = 0x00;
    @Deprecated
    int LEVEL_10 = 0x0A;
    int LEVEL_3 = 0x03;
    int LEVEL_1 = 0x01;
    int LEVEL_4 = 0x04;
    int LEVEL_2 = 0x02;
    int LEVEL_5 = 0x05;
    int LEVEL_6 = 0x06;
    int LEVEL_11 = 0x0B;
}
