// Stands in for the push SDK's preference helper, which can't be had here. Its values live in the
// SDK instance's preferences file, through app.preferences.PreferenceStore.
package me;

import app.preferences.PreferenceStore;

public final class PreferenceHelper {
    public final Preferences preferences;

    public PreferenceHelper(PreferenceStore store) {
        this.preferences = new Preferences(store);
    }

    /**
     * Reads and writes one instance's preferences.
     */
    public static final class Preferences {
        private final PreferenceStore store;

        Preferences(PreferenceStore store) {
            this.store = store;
        }

        public String getString(String key, String defaultValue) {
            return store.getString(key, defaultValue);
        }

        public void setString(String key, String value) {
            store.putString(key, value);
        }

        public long getLong(String key, long defaultValue) {
            return store.getLong(key, defaultValue);
        }

        public void setLong(String key, long value) {
            store.putLong(key, value);
        }

        public void remove(String key) {
            store.remove(key);
        }
    }
}
