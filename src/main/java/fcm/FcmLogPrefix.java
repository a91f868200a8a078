/*
 * Holds the prefix that log tags in this package start with.
 */
package fcm;

import org.jetbrains.annotations.NotNull;

public final class FcmLogPrefix {

    @NotNull
    public static final String TAG_PREFIX = "FCM_6.2.0_";
}
