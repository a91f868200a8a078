package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.InstanceMeta;

import hk.d_2;
import hk.e_2;

import java.util.Set;

public final class PreferenceStore {
  @d_2 public final Context context;

  @d_2 public final SharedPreferences preferences;

  @d_2 public final InstanceMeta instanceMeta;

  public PreferenceStore(@d_2 Context context,
                         @d_2 InstanceMeta instanceMeta) {

    this.context = context;
    this.instanceMeta = instanceMeta;
    // Each instance gets its own preferences file, so values from separate instances do not mix.
    preferences = context.getSharedPreferences(getPrefsName(instanceMeta), Context.MODE_PRIVATE);
  }

  @d_2
  public SharedPreferences getPreferences() {
    return preferences;
  }

  @e_2
  public String getString(@d_2 String key, @e_2 String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public void putString(@d_2 String key, @d_2 String value) {
    // apply writes to disk asynchronously and does not report failure; the new value can be read
    // back at once from this same SharedPreferences.
    preferences.edit().putString(key, value).apply();
  }

  public long getLong(@d_2 String key, long defaultValue) {
    return preferences.getLong(key, defaultValue);
  }

  public void putLong(@d_2 String key, long value) {
    preferences.edit().putLong(key, value).apply();
  }

  public int getInt(@d_2 String key, int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  public void putInt(@d_2 String key, int value) {
    preferences.edit().putInt(key, value).apply();
  }

  public boolean getBoolean(@d_2 String key, boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

  public void putBoolean(@d_2 String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }

  /**
   * The returned set belongs to SharedPreferences and should not be changed in place; store a new
   * set through putStringSet instead.
   */
  @e_2 public Set<String> getStringSet(@d_2 String key, @d_2 Set<String> defaultValue) {
    return preferences.getStringSet(key, defaultValue);
  }

  public void putStringSet(@d_2 String key, @d_2 Set<String> stringSet) {
    preferences.edit().putStringSet(key, stringSet).apply();
  }

  public void remove(@d_2 String key) {
    preferences.edit().remove(key).apply();
  }

  /**
   * The default instance uses prefName; any other uses prefNamePrefix plus its name, for example
   * "pref_moe_" followed by the instance name.
   */
  public String getPrefsName(InstanceMeta instanceMeta) {
    if (instanceMeta.isDefault) {
      return PrefConstants.prefName;
    }
    return PrefConstants.prefNamePrefix + instanceMeta.name;
  }
}
