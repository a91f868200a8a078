package app.preferences;

import org.jetbrains.annotations.NotNull;

/**
 * Constants used for Preference management
 */
public final class PrefConstants {

  /**
   * Default Preference name
   */
  @NotNull public static final String prefName = "pref_moe";

  /**
   * Prefix for getting the base preference name
   * using instance name
   */
  @NotNull public static final String prefNamePrefix = "pref_moe_";

}
