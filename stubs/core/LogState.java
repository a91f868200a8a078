// Stands in for the push SDK's global log switches, which can't be had here: whether SDK logs are
// on for this app, and whether the app is a debug build. Both are off until the app turns them on.
package core;

public final class LogState {
    public static volatile boolean isSdkLogEnabled = false;
    public static volatile boolean isDebugLogEnabled = false;

    private LogState() {
    }
}
