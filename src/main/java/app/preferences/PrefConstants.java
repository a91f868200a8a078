package app.preferences;

import hk.d_2;

/**
 * Constants used for Preference management
 */
public final class PrefConstants {

  /**
   * Default Preference name
   */
  @d_2 public static final String prefName = "pref_moe";

  /**
   * Prefix for getting the base preference name
   * using instance name
   */
  @d_2 public static final String prefNamePrefix = "pref_moe_";

}
