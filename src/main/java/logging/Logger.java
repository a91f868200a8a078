/*
 * Per-component logger holding a tag, a sub-tag and its own adapters; dispatchLog() passes each
 * message to every adapter that accepts its level. The companion routes instead through a
 * process-wide LogRouter that starts with a ConsoleLogAdapter. So global logs reach the console,
 * while instance logs reach only adapters added to that Logger. The log$default helpers act as
 * default arguments: mask bit 1 forces level 5 and bit 2 drops the throwable.
 */
package logging;

import kotlin.collections.EmptySet;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Logger {
    @NotNull
    public static final LoggerCompanion Companion = new LoggerCompanion(null);
    /**
     * Gets its console adapter in the static block below, before any companion call can use it.
     */
    @NotNull
    public static final LogRouter globalRouter = new LogRouter();
    @NotNull
    public final Set<LogAdapter> adapters;
    /**
     * A synchronized LinkedHashSet, so adapters run in the order added and dispatchLog can lock
     * the set while iterating.
     */
    @NotNull
    public final Set<LogAdapter> adapterSet;
    @NotNull
    public final String subTag;
    @NotNull
    public final String tag;

    static {
        globalRouter.addAdapter(new ConsoleLogAdapter());
    }

    @NotNull
    public static final LogRouter getGlobalRouter() {
        return globalRouter;
    }

    public Logger(String tag, String subTag, Set adapters, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask replaces subTag with an empty string.
        this(tag, (mask & 2) != 0 ? "" : subTag, adapters);
    }

    public final void addAdapter(@NotNull LogAdapter logAdapter) {
        try {
            this.adapterSet.add(logAdapter);
        } catch (Exception unused) {
        }
    }

    public final void addAdapters(@NotNull Set<? extends LogAdapter> adapters) {
        try {
            this.adapterSet.addAll(adapters);
        } catch (Exception unused) {
        }
    }

    @JvmOverloads
    public final void log(int level, @NotNull Function0<String> message) {
        // Mask 2 keeps the given level and passes a null throwable.
        log$default(this, level, null, message, 2, null);
    }

    @JvmOverloads
    public final void logNoLevel(@NotNull Function0<String> message) {
        // Mask 3 replaces the passed 0 with level 5 and drops the throwable, so this logs at
        // verbose.
        log$default(this, 0, null, message, 3, null);
    }

    public final void removeAdapter(@NotNull LogAdapter logAdapter) {
        try {
            this.adapterSet.remove(logAdapter);
        } catch (Exception unused) {
        }
    }

    @SuppressWarnings("unchecked")
    public Logger(String tag, String subTag, Set<? extends LogAdapter> adapters) {
        this.tag = tag;
        this.subTag = subTag;
        this.adapters = (Set<LogAdapter>) adapters;
        this.adapterSet = Collections.synchronizedSet(new LinkedHashSet());
        // Copies the given adapters into a new set, so later add or remove calls on this logger
        // leave the caller's set unchanged.
        this.adapterSet.addAll(adapters);
    }

    public static final class LoggerCompanion {
        @JvmStatic
        @JvmOverloads
        public final void log(int level, @NotNull Function0<String> message) {
            // Mask 2: the caller's level and no throwable, sent through the global router.
            log$default(this, level, null, message, 2, null);
        }

        @JvmStatic
        @JvmOverloads
        public final void logNoLevel(@NotNull Function0<String> message) {
            // Mask 3 turns the 0 into level 5, so this also logs at verbose through the global
            // router.
            log$default(this, 0, null, message, 3, null);
        }

        // Bit 1 of the mask selects the verbose level, bit 2 a null throwable.
        public static void log$default(LoggerCompanion loggerCompanion, int level, Throwable throwable, Function0 message, int mask, Object marker) {
            if ((mask & 1) != 0) {
                level = 5;
            }
            if ((mask & 2) != 0) {
                throwable = null;
            }
            loggerCompanion.log(level, throwable, message);
        }

        public LoggerCompanion() {
        }

        public final void addGlobalAdapter(@NotNull LogAdapter logAdapter) {
            Logger.globalRouter.addAdapter(logAdapter);
        }

        @JvmStatic
        @JvmOverloads
        public final void log(int level, @Nullable Throwable throwable, @NotNull Function0<String> message) {
            Logger.globalRouter.log(level, throwable, message);
        }

        public final void removeGlobalAdapter(@NotNull LogAdapter logAdapter) {
            Logger.globalRouter.removeAdapter(logAdapter);
        }

        @JvmStatic
        @NotNull
        public final Logger getLogger(@NotNull String tag) {
            // Returns a new Logger each call with no adapters, so it outputs nothing until
            // addAdapter() is called.
            return new Logger(tag, "", (Set) EmptySet.INSTANCE);
        }

        @JvmStatic
        @NotNull
        public final Logger getLogger(@NotNull String tag, @NotNull String subTag) {
            return new Logger(tag, subTag, (Set) EmptySet.INSTANCE);
        }

        @JvmStatic
        @NotNull
        public final Logger getLogger(@NotNull String tag, @NotNull String subTag, @NotNull Set<? extends LogAdapter> adapters) {
            return new Logger(tag, subTag, adapters);
        }

        public LoggerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Bit 1 of the mask selects the verbose level, bit 2 a null throwable.
    public static void log$default(Logger logger, int level, Throwable throwable, Function0 message, int mask, Object marker) {
        if ((mask & 1) != 0) {
            level = 5;
        }
        if ((mask & 2) != 0) {
            throwable = null;
        }
        logger.dispatchLog(level, throwable, message);
    }

    @JvmOverloads
    public final void dispatchLog(int level, @Nullable Throwable throwable, @NotNull Function0<String> message) {
        try {
            // Holding the set's lock during the loop stops a concurrent add or remove from
            // breaking the iteration. The lock is held while adapters run, and an exception from
            // one adapter skips the rest.
            synchronized (this.adapterSet) {
                for (LogAdapter logAdapter : this.adapterSet) {
                    if (logAdapter.isLoggable(level)) {
                        logAdapter.log(level, this.tag, this.subTag, message.invoke(), throwable);
                    }
                }
            }
        } catch (Exception unused) {
        }
    }
}
