// Stands in for the push SDK's CardConfig, which can't be had here: the cards settings made at
// init (on by default).
package config;

public final class CardConfig {
    public static final Companion Companion = new Companion();
    public final boolean enabled;

    public CardConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Companion {
        public CardConfig defaultConfig() {
            return new CardConfig(true);
        }
    }
}
