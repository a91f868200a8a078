/*
 * Constants identifying a library build: its identifier and version strings, with debugging off
 * and the release build type.
 */
package app.installations;

/**
 * Project constants
 */
public final class InstallationsConstants {
    public static final String LIBRARY_ID = "com.google.firebase.installations.interop";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "17.1.0";
    public static final String BUILD_TYPE = "release";
}
