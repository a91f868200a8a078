/*
 * Holds the marker string named as the separator for notification ids.
 */
package fcm;

import org.jetbrains.annotations.NotNull;

public final class NotificationIdDelimiter {

    @NotNull
    public static final String ID_DELIMITER = "|ID|";
}
