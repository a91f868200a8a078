package app.preferences;

import org.jetbrains.annotations.NotNull;

/**
 * Constants for the Preference Keys
 */
public final class PreferenceKeys {

  /**
   * Preference key for the installed state
   */
  @NotNull public static final String prefInstalled = "pref_installed";

  /**
   * The stored values of these keys are read by other code, so renaming a key string makes stored
   * values unreachable instead of moving them.
   */
  @NotNull public static final String prefKeyIsLat = "PREF_KEY_MOE_ISLAT";

  /**
   * Preferences for fetching the session stored locally
   */
  @NotNull public static final String userSession = "user_session";

  /**
   * Preference key for storing the list is sent activity
   */
  @NotNull public static final String sentActivityList = "sent_activity_list";

  /**
   * Preference key for getting the remote configuration
   */
  @NotNull public static final String remoteConfiguration = "remote_configuration";

  /**
   * Preference key for storing the data tracking opt-out setting
   */
  @NotNull public static final String dataTrackingOptOut = "data_tracking_opt_out";

  /**
   * Preference key for storing push service
   */
  @NotNull public static final String pushService = "push_service";

  /**
   * Preference key for storing the registration token
   */
  @NotNull public static final String registrationId = "registration_id";

  /**
   * Preference key to store the mi push registration id
   */
  @NotNull public static final String miPushToken = "mi_push_token";

  /**
   * To see if device is registered or not
   */
  @NotNull public static final String isDeviceRegistered = "is_device_registered";

  /**
   * Preference key to check if logs are enabled
   */
  @NotNull public static final String enableLogs = "enable_logs";

  /**
   * Preference for check if the verification registration is complete
   */
  @NotNull public static final String hasRegisteredForVerification = "has_registered_for_verification";

  /**
   * Preference for storing verification registration time
   */
  @NotNull public static final String verificationRegistrationTime = "verfication_registration_time";

  /**
   * Preference for storing the GAID
   */
  @NotNull public static final String prefKeyGaid = "PREF_KEY_MOE_GAID";

  /**
   * Preference for storing the last in-app shown time
   */
  @NotNull public static final String lastInAppShownTime = "MOE_LAST_IN_APP_SHOWN_TIME";

  /**
   * Preference for storing last config sync time
   */
  @NotNull public static final String lastConfigSyncTime = "last_config_sync_time";

  /**
   * Preference for storing the segment anonymous ID
   */
  @NotNull public static final String segmentAnonymousId = "segment_anonymous_id";

  /**
   * Preference for storing the user attribute unique id
   */
  @NotNull public static final String userAttributeUniqueId = "user_attribute_unique_id";

  /**
   * Preference for storing the app version
   */
  @NotNull public static final String appVersion = "appVersion";

  /**
   * Preference to track the feature status
   */
  @NotNull public static final String featureStatus = "feature_status";

  /**
   * Preference key for tracking user can track device identifiers or not
   */
  @NotNull public static final String deviceIdentifierTrackingPreference =
      "device_identifier_tracking_preference";

  /**
   * Preference key to check is gaid tracking is enabled or not
   */
  @NotNull public static final String isGaidTrackingEnabled = "is_gaid_tracking_enabled";
}
