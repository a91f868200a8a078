/*
 * Sends a message to each registered LogAdapter whose isLoggable() accepts the level, always under
 * one fixed tag and an empty sub-tag.
 */
package logging;

import kotlin.jvm.functions.Function0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashSet;
import java.util.Set;

public final class LogRouter {
    @NotNull
    public final Set<LogAdapter> adapters = new HashSet();

    // Uses a null throwable when bit 2 of the mask is set.
    public static void log$default(LogRouter router, int level, Throwable throwable, Function0 message, int mask, Object marker) {
        if ((mask & 2) != 0) {
            throwable = null;
        }
        router.log(level, throwable, message);
    }

    public final void addAdapter(@NotNull LogAdapter logAdapter) {
        try {
            this.adapters.add(logAdapter);
        } catch (Exception e) {
        }
    }

    public final void clearAdapters() {
        this.adapters.clear();
    }

    /**
     * The message supplier is invoked once for each accepting adapter, so no text is built when
     * none accepts. An exception from one adapter ends the loop and skips the rest.
     */
    public final void log(int level, @Nullable Throwable throwable, @NotNull Function0<String> message) {
        try {
            for (LogAdapter logAdapter : this.adapters) {
                if (logAdapter.isLoggable(level)) {
                    logAdapter.log(level, "MoEngage_v12503", "", message.invoke(), throwable);
                }
            }
        } catch (Exception e) {
        }
    }

    public final void removeAdapter(@NotNull LogAdapter logAdapter) {
        try {
            this.adapters.remove(logAdapter);
        } catch (Exception e) {
        }
    }
}
