// Stands in for the push SDK's FcmConfig, which can't be had here: the FCM settings made at init
// (the SDK registers the token by default).
package config;

public final class FcmConfig {
    public static final Companion Companion = new Companion();
    public final boolean tokenRegistrationEnabled;

    public FcmConfig(boolean tokenRegistrationEnabled) {
        this.tokenRegistrationEnabled = tokenRegistrationEnabled;
    }

    public static final class Companion {
        public FcmConfig defaultConfig() {
            return new FcmConfig(true);
        }
    }
}
