// Stands in for the push SDK's InAppConfig, which can't be had here: the in-app message settings
// made at init (on by default).
package config;

public final class InAppConfig {
    public static final Companion Companion = new Companion();
    public final boolean enabled;

    public InAppConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Companion {
        public InAppConfig defaultConfig() {
            return new InAppConfig(true);
        }
    }
}
