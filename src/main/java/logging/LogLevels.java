/*
 * Maps the level names to the integers 0 (no_log) through 5 (verbose) and back. A higher number is
 * more verbose, which is why adapters accept a message when their configured level is at least the
 * message level.
 */
package logging;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

public final class LogLevels {
    @NotNull
    public static final String LEVEL_DEBUG = "debug";
    @NotNull
    public static final String LEVEL_ERROR = "error";
    @NotNull
    public static final String LEVEL_INFO = "info";
    @NotNull
    public static final String LEVEL_NO_LOG = "no_log";
    @NotNull
    public static final String LEVEL_VERBOSE = "verbose";
    @NotNull
    public static final String LEVEL_WARN = "warn";
    @NotNull
    public static final HashMap<String, Integer> levelByName;
    @NotNull
    public static final HashMap<Integer, String> nameByLevel;

    @NotNull
    public static final HashMap<Integer, String> getNameByLevel() {
        return nameByLevel;
    }

    @NotNull
    public static final HashMap<String, Integer> getLevelByName() {
        return levelByName;
    }

    static {
        levelByName = MapsKt.hashMapOf(new Pair<>(LEVEL_NO_LOG, 0), new Pair<>(LEVEL_ERROR, 1), new Pair<>(LEVEL_WARN, 2), new Pair<>(LEVEL_INFO, 3), new Pair<>(LEVEL_DEBUG, 4), new Pair<>(LEVEL_VERBOSE, 5));
        // Must stay the exact inverse of levelByName; BufferedLogAdapter uses this map to label
        // stored entries.
        nameByLevel = MapsKt.hashMapOf(new Pair<>(0, LEVEL_NO_LOG), new Pair<>(1, LEVEL_ERROR), new Pair<>(2, LEVEL_WARN), new Pair<>(3, LEVEL_INFO), new Pair<>(4, LEVEL_DEBUG), new Pair<>(5, LEVEL_VERBOSE));
    }
}
