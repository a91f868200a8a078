/*
 * Marks install-state int codes; values run 0 to 6 plus 10 and 11, are declared out of numeric
 * order, and 10 is deprecated.
 */
package app.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface PriorityFlags {
    int UNKNOWN = 0x00;
    @Deprecated
    int REQUIRES_UI_INTENT = 0x0A;
    int INSTALLING = 0x03;
    int PENDING = 0x01;
    int INSTALLED = 0x04;
    int DOWNLOADING = 0x02;
    int FAILED = 0x05;
    int CANCELED = 0x06;
    int DOWNLOADED = 0x0B;
}
