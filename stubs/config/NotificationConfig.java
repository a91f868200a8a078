// Stands in for the push SDK's NotificationConfig, which can't be had here: the notification
// settings made at init: small and large icon resources (none by default).
package config;

public final class NotificationConfig {
    public static final Companion Companion = new Companion();
    public final int smallIcon;
    public final int largeIcon;

    public NotificationConfig(int smallIcon, int largeIcon) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
    }

    public static final class Companion {
        public NotificationConfig defaultConfig() {
            return new NotificationConfig(-1, -1);
        }
    }
}
