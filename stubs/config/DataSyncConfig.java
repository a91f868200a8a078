// Stands in for the push SDK's DataSyncConfig, which can't be had here: the data-sync settings
// made at init (periodic sync on by default).
package config;

public final class DataSyncConfig {
    public static final Companion Companion = new Companion();
    public final boolean periodicSyncEnabled;

    public DataSyncConfig(boolean periodicSyncEnabled) {
        this.periodicSyncEnabled = periodicSyncEnabled;
    }

    public static final class Companion {
        public DataSyncConfig defaultConfig() {
            return new DataSyncConfig(true);
        }
    }
}
