// Stands in for the push SDK's GeofenceConfig, which can't be had here: the geofence settings made
// at init (off by default).
package config;

public final class GeofenceConfig {
    public static final Companion Companion = new Companion();
    public final boolean enabled;

    public GeofenceConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Companion {
        public GeofenceConfig defaultConfig() {
            return new GeofenceConfig(false);
        }
    }
}
