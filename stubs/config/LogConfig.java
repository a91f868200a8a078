// Stands in for the push SDK's LogConfig, which can't be had here: the SDK log settings made at
// init: the highest level logged and whether logs are on in a release build (level 3, off, by
// default).
package config;

public final class LogConfig {
    public static final Companion Companion = new Companion();
    public final int level;
    public final boolean enabled;

    public LogConfig(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    public static final class Companion {
        public LogConfig defaultConfig() {
            return new LogConfig(3, false);
        }
    }
}
