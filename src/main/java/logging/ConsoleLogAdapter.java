/*
 * Prints to the Android log with an empty sub-tag, at any level, whenever both the global SDK and
 * debug logging flags are set.
 */
package logging;

import core.LogState;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsoleLogAdapter implements LogAdapter {
    @Override // logging.LogAdapter
    public void log(int level, @NotNull String tag, @NotNull String subTag, @NotNull String message, @Nullable Throwable throwable) {
        try {
            LogUtils.printLog(level, tag, "", message, throwable);
        } catch (Exception unused) {
        }
    }

    @Override // logging.LogAdapter
    public boolean isLoggable(int level) {
        return LogState.isSdkLogEnabled && LogState.isDebugLogEnabled;
    }
}
