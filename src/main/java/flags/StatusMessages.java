package flags;

import app.flags.StatusFlags;

/**
 * The text for each install error code of {@link StatusFlags}, used in install errors' messages.
 */
public final class StatusMessages {

    private StatusMessages() {
    }

    public static String describe(@StatusFlags int errorCode) {
        switch (errorCode) {
            case StatusFlags.CODE_0:
                return "No error occurred.";
            case StatusFlags.CODE_1:
                return "The install was only partly allowed.";
            case StatusFlags.CODE_NEG2:
                return "An unknown error occurred.";
            case StatusFlags.CODE_NEG3:
                return "The API is not available on this device.";
            case StatusFlags.CODE_NEG4:
                return "The request is invalid.";
            case StatusFlags.CODE_NEG5:
                return "The install is unavailable to this user or device.";
            case StatusFlags.CODE_NEG6:
                return "The download or install is not allowed in the current device state.";
            case StatusFlags.CODE_NEG7:
                return "The install cannot complete because the update was not downloaded.";
            case StatusFlags.CODE_NEG9:
                return "The Play Store app is not installed or not the official version.";
            case StatusFlags.CODE_NEG10:
                return "The app is not owned by any user on this device.";
            case StatusFlags.CODE_NEG100:
                return "An internal error happened in the Play Store.";
            default:
                return "Unknown error code " + errorCode + ".";
        }
    }
}
