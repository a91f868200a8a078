/*
 * Turns install status codes from StatusFlags into readable sentences through a single switch.
 * describe returns text for the success codes as well as the errors, and for any other int it
 * builds a generic message.
 */
package flags;

import app.flags.StatusFlags;

/**
 * The text for each install error code of {@link StatusFlags}, used in install errors' messages.
 */
public final class StatusMessages {

    /**
     * Only the static describe is meant to be used, so no instance can be made.
     */
    private StatusMessages() {
    }

    public static String describe(@StatusFlags int errorCode) {
        switch (errorCode) {
            // Success codes get sentences too, so a caller can pass any status it receives without
            // checking it first.
            case StatusFlags.NO_ERROR:
                return "No error occurred.";
            case StatusFlags.NO_ERROR_PARTIALLY_ALLOWED:
                return "The install was only partly allowed.";
            case StatusFlags.ERROR_UNKNOWN:
                return "An unknown error occurred.";
            case StatusFlags.ERROR_API_NOT_AVAILABLE:
                return "The API is not available on this device.";
            case StatusFlags.ERROR_INVALID_REQUEST:
                return "The request is invalid.";
            case StatusFlags.ERROR_INSTALL_UNAVAILABLE:
                return "The install is unavailable to this user or device.";
            case StatusFlags.ERROR_INSTALL_NOT_ALLOWED:
                return "The download or install is not allowed in the current device state.";
            case StatusFlags.ERROR_DOWNLOAD_NOT_PRESENT:
                return "The install cannot complete because the update was not downloaded.";
            case StatusFlags.ERROR_PLAY_STORE_NOT_FOUND:
                return "The Play Store app is not installed or not the official version.";
            case StatusFlags.ERROR_APP_NOT_OWNED:
                return "The app is not owned by any user on this device.";
            case StatusFlags.ERROR_INTERNAL_ERROR:
                return "An internal error happened in the Play Store.";
            default:
                // Codes outside the listed constants still get text that carries the number: 42
                // gives "Unknown error code 42."
                return "Unknown error code " + errorCode + ".";
        }
    }
}
