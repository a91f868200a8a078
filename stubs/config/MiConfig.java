// Stands in for the push SDK's MiConfig, which can't be had here: the Xiaomi push settings made at
// init (off by default).
package config;

public final class MiConfig {
    public static final Companion Companion = new Companion();
    public final boolean enabled;

    public MiConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Companion {
        public MiConfig defaultConfig() {
            return new MiConfig(false);
        }
    }
}
