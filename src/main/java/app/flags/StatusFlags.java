/*
 * Marks status int codes: 0 means no error, every error code is negative, and the deprecated 1 is
 * the only positive value. Retention is class-file only, so the annotation cannot be read through
 * reflection at runtime.
 */
package app.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface StatusFlags {
    @Deprecated
    int NO_ERROR_PARTIALLY_ALLOWED = 0x01;
    int ERROR_UNKNOWN = -0x02;
    int NO_ERROR = 0x00;
    int ERROR_INVALID_REQUEST = -0x04;
    int ERROR_API_NOT_AVAILABLE = -0x03;
    int ERROR_PLAY_STORE_NOT_FOUND = -0x09;
    int ERROR_INSTALL_UNAVAILABLE = -0x05;
    int ERROR_INSTALL_NOT_ALLOWED = -0x06;
    int ERROR_DOWNLOAD_NOT_PRESENT = -0x07;
    int ERROR_APP_NOT_OWNED = -0x0A;
    int ERROR_INTERNAL_ERROR = -0x64;
}
