/*
 * Prints log lines to the Android log, gated by a LogConfig together with the global LogState
 * flags.
 */
package logging;

import config.LogConfig;
import core.LogState;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigLogAdapter implements LogAdapter {
    @NotNull
    public final LogConfig config;

    public ConfigLogAdapter(@NotNull LogConfig logConfig) {
        this.config = logConfig;
    }

    @Override // logging.LogAdapter
    public void log(int level, @NotNull String tag, @NotNull String subTag, @NotNull String message, @Nullable Throwable throwable) {
        try {
            LogUtils.printLog(level, tag, subTag, message, throwable);
        } catch (Exception unused) {
        }
    }

    @Override // logging.LogAdapter
    public boolean isLoggable(int level) {
        // Either the config or the global SDK flag can switch it on, but debug logging must also
        // be on and the level must not exceed config.level.
        if (this.config.enabled || LogState.isSdkLogEnabled) {
            return this.config.level >= level && LogState.isDebugLogEnabled;
        }
        return false;
    }
}
