/*
 * Contract for log sinks: callers check isLoggable(level) before calling log().
 */
package logging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LogAdapter {
    void log(int level, @NotNull String tag, @NotNull String subTag, @NotNull String message, @Nullable Throwable throwable);

    boolean isLoggable(int level);
}
