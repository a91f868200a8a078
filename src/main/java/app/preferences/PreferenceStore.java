/*
 * Wraps one private SharedPreferences file per instance. The constructor chooses the file name
 * from the instance metadata. Each typed getter reads straight from that handle, and each setter
 * opens an editor, writes or removes one key, and commits it with apply.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.InstanceMeta;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Set;

public final class PreferenceStore {
  @NotNull public final Context context;

  @NotNull public final SharedPreferences preferences;

  @NotNull public final InstanceMeta instanceMeta;

  public PreferenceStore(@NotNull Context context,
                         @NotNull InstanceMeta instanceMeta) {

    this.context = context;
    this.instanceMeta = instanceMeta;
    // getPrefsName runs before this field is assigned; it reads only its argument and constants,
    // so no field needs to be set yet.
    preferences = context.getSharedPreferences(getPrefsName(instanceMeta), Context.MODE_PRIVATE);
  }

  @NotNull
  public SharedPreferences getPreferences() {
    return preferences;
  }

  @Nullable
  public String getString(@NotNull String key, @Nullable String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public void putString(@NotNull String key, @NotNull String value) {
    // apply updates the in-memory values at once and writes to disk in the background, so an
    // immediate read sees the new value even before it is saved.
    preferences.edit().putString(key, value).apply();
  }

  public long getLong(@NotNull String key, long defaultValue) {
    return preferences.getLong(key, defaultValue);
  }

  public void putLong(@NotNull String key, long value) {
    preferences.edit().putLong(key, value).apply();
  }

  public int getInt(@NotNull String key, int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  public void putInt(@NotNull String key, int value) {
    preferences.edit().putInt(key, value).apply();
  }

  public boolean getBoolean(@NotNull String key, boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

  public void putBoolean(@NotNull String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }

  @Nullable public Set<String> getStringSet(@NotNull String key, @NotNull Set<String> defaultValue) {
    return preferences.getStringSet(key, defaultValue);
  }

  public void putStringSet(@NotNull String key, @NotNull Set<String> stringSet) {
    preferences.edit().putStringSet(key, stringSet).apply();
  }

  public void remove(@NotNull String key) {
    preferences.edit().remove(key).apply();
  }

  public String getPrefsName(InstanceMeta instanceMeta) {
    // The default instance uses the fixed name; any other gets the prefix plus its name, so a name
    // of "a" gives pref_moe_a, and two instances with the same name share one file.
    if (instanceMeta.isDefault) {
      return PrefConstants.prefName;
    }
    return PrefConstants.prefNamePrefix + instanceMeta.name;
  }
}
