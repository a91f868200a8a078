/*
 * Holds one shared set of fixed values as public static final fields: string keys, event names,
 * header-style tags and hostnames, plus a few numeric limits, negative sentinels and boolean
 * switches. Nothing here computes or changes state. Every field is a compile-time constant, so
 * Java copies its value into each class that reads it when that class is compiled. Editing a value
 * here therefore reaches those readers only after they are recompiled as well.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * default one, though every member is static and needs no instance.
 */
public final class SdkConstants {
    /**
     * The JetBrains NotNull annotation is only a marker for IDE and static checks and enforces
     * nothing at run time; it holds here because each such field is set from a non-null literal.
     */
    @NotNull
    public static final String requestTime = "request_time";
    @NotNull
    public static final String requestId = "MOE-REQUEST-ID";

    @NotNull
    public static final String eTp = "e_t_p";

    /**
     * The L suffix makes the product long: 60 * 60 * 1000 = 3,600,000 milliseconds, which is one
     * hour.
     */
    public static final long oneHourMillis = 60 * 60 * 1000L;

    /**
     * Counts seconds, not milliseconds, unlike oneHourMillis above, so mixing the two without
     * converting is off by a factor of 1000.
     */
    public static final long sixtySeconds = 60L;

    /**
     * Both invalidValue and errorCode below are negative and different, -1 against -2, so a check
     * against one never matches the other.
     */
    public static final int invalidValue = -1;


    /**
     * A plain count of 100 with no unit attached.
     */
    public static final int batchLimit = 100;

    public static final int errorCode = -2;

    /**
     * A plain count of 5 with no unit attached.
     */
    public static final int retryLimit = 5;

    @NotNull
    public static final String inAppAutoDismiss = "MOE_IN_APP_AUTO_DISMISS";

    /**
     * The four host fields share one pattern and differ only in the two-digit number, 01 through
     * 04.
     */
    @NotNull
    public static final String host01 = "sdk-01.moengage.com";
    @NotNull
    public static final String host02 = "sdk-02.moengage.com";
    @NotNull
    public static final String host03 = "sdk-03.moengage.com";
    @NotNull
    public static final String host04 = "sdk-04.moengage.com";

    @NotNull
    public static final String platformAndroid = "ANDROID";

    @NotNull
    public static final String userAttributeUserName = "USER_ATTRIBUTE_USER_NAME";

    @NotNull
    public static final String userAttributeUserFirstName = "USER_ATTRIBUTE_USER_FIRST_NAME";

    @NotNull
    public static final String userAttributeUserLastName = "USER_ATTRIBUTE_USER_LAST_NAME";

    @NotNull
    public static final String userAttributeUserGender = "USER_ATTRIBUTE_USER_GENDER";

    @NotNull
    public static final String userAttributeUserEmail = "USER_ATTRIBUTE_USER_EMAIL";

    @NotNull
    public static final String userAttributeUserMobile = "USER_ATTRIBUTE_USER_MOBILE";

    @NotNull
    public static final String userAttributeUserBday = "USER_ATTRIBUTE_USER_BDAY";

    @NotNull
    public static final String userAttributeUniqueId = "USER_ATTRIBUTE_UNIQUE_ID";

    @NotNull
    public static final String userAttributeSegmentId = "USER_ATTRIBUTE_SEGMENT_ID";

    @NotNull
    public static final String updateType = "UPDATE";

    @NotNull
    public static final String installType = "INSTALL";

    @NotNull
    public static final String versionFrom = "VERSION_FROM";

    @NotNull
    public static final String versionTo = "VERSION_TO";

    @NotNull
    public static final String userIdModifiedFrom = "USER_ID_MODIFIED_FROM";

    @NotNull
    public static final String appUuid = "APP_UUID";

    @NotNull
    public static final String versionTag = "VERSION";

    @NotNull
    public static final String updatedOn = "UPDATED_ON";

    @NotNull
    public static final String installedTime = "INSTALLED_TIME";

    @NotNull
    public static final String appId = "app_id";

    @NotNull
    public static final String uniqueId = "unique_id";

    @NotNull
    public static final String appVer = "app_ver";

    /**
     * Uses hyphenated upper case, like requestId and payloadEncKeyType, unlike the snake_case keys
     * around it, so the two spellings are not interchangeable.
     */
    @NotNull
    public static final String appKey = "MOE-APPKEY";

    @NotNull
    public static final String sdkVer = "sdk_ver";

    @NotNull
    public static final String deviceTz = "device_tz";

    @NotNull
    public static final String deviceTzOffset = "device_tz_offset";

    @NotNull
    public static final String deviceTs = "device_ts";

    @NotNull
    public static final String model = "model";

    @NotNull
    public static final String widgetId = "widget_id";

    @NotNull
    public static final String os = "os";

    @NotNull
    public static final String osVer = "os_ver";

    @NotNull
    public static final String androidId = "android_id";

    @NotNull
    public static final String networkType = "networkType";

    @NotNull
    public static final String isEmbeddedWebView = "isEmbeddedWebView";

    @NotNull
    public static final String type = "type";

    @NotNull
    public static final String identifiers = "identifiers";

    @NotNull
    public static final String forced = "forced";

    /**
     * These push platform names are upper case with underscores; String.equals is case-sensitive,
     * so a value spelled in another case would not match them.
     */
    @NotNull
    public static final String miPush = "MI_PUSH";

    @NotNull
    public static final String fcmPlatform = "FCM";

    @NotNull
    public static final String hmsPush = "HMS_PUSH";

    @NotNull
    public static final String miPushId = "mi_push_id";

    @NotNull
    public static final String pushId = "push_id";

    @NotNull
    public static final String isLatKey = "MOE_ISLAT";

    /**
     * Holds mixed-case text while huawei below is all upper case, so an equals check needs the
     * exact case stored here.
     */
    @NotNull
    public static final String xiaomi = "Xiaomi";

    @NotNull
    public static final String miPushRegion = "mi_push_region";

    @NotNull
    public static final String logout = "MOE_LOGOUT";

    @NotNull
    public static final String tokenEvent = "TOKEN_EVENT";

    @NotNull
    public static final String huawei = "HUAWEI";

    @NotNull
    public static final String payloadEncKeyType = "MOE-PAYLOAD-ENC-KEY-TYPE";

    @NotNull
    public static final String appRated = "MOE_APP_RATED";

    @NotNull
    public static final String devPref = "dev_pref";

    @NotNull
    public static final String devAddResponse = "dev_add_res";

    @NotNull
    public static final String couponCode = "coupon_code";

    /**
     * The three fields that begin with EVENT_ACTION_ and couponCodeCopyAction share that prefix,
     * so a startsWith check on it would match all four.
     */
    @NotNull
    public static final String activityStartAction = "EVENT_ACTION_ACTIVITY_START";

    @NotNull
    public static final String deviceAttributeAction = "EVENT_ACTION_DEVICE_ATTRIBUTE";

    @NotNull
    public static final String inAppDismissed = "MOE_IN_APP_DISMISSED";

    @NotNull
    public static final String inAppShown = "MOE_IN_APP_SHOWN";

    @NotNull
    public static final String inAppClicked = "MOE_IN_APP_CLICKED";

    @NotNull
    public static final String notificationShown = "MOE_NOTIFICATION_SHOWN";

    @NotNull
    public static final String notificationReceivedPaPlus = "MOE_NOTIFICATION_RECEIVED_PA_PLUS";

    @NotNull
    public static final String notificationDismissed = "MOE_NOTIFICATION_DISMISSED";

    @NotNull
    public static final String cardDismissed = "MOE_CARD_DISMISSED";

    @NotNull
    public static final String cardClicked = "MOE_CARD_CLICKED";

    @NotNull
    public static final String cardInboxClicked = "MOE_CARD_INBOX_CLICKED";

    @NotNull
    public static final String pushPermissionAllowed = "MOE_PUSH_PERMISSION_STATE_ALLOWED";

    @NotNull
    public static final String pushPermissionBlocked = "MOE_PUSH_PERMISSION_STATE_BLOCKED";

    @NotNull
    public static final String pushOpted = "moe_push_opted";

    @NotNull
    public static final String notificationReceivedMoe = "NOTIFICATION_RECEIVED_MOE";

    @NotNull
    public static final String notificationClickedMoe = "NOTIFICATION_CLICKED_MOE";

    @NotNull
    public static final String cardImpression = "MOE_CARD_IMPRESSION";

    @NotNull
    public static final String cardDelivered = "MOE_CARD_DELIVERED";

    @NotNull
    public static final String notificationOfflineMoe = "NOTIFICATION_OFFLINE_MOE";

    @NotNull
    public static final String appExit = "MOE_APP_EXIT";

    @NotNull
    public static final String userAttributeAction = "EVENT_ACTION_USER_ATTRIBUTE";

    @NotNull
    public static final String userPushPreference = "USER_PUSH_PREFERENCE";

    @NotNull
    public static final String couponCodeCopyAction = "EVENT_ACTION_COUPON_CODE_COPY";

    @NotNull
    public static final String activityName = "ACTIVITY_NAME";

    @NotNull
    public static final String localeLanguage = "LOCALE_LANGUAGE";

    @NotNull
    public static final String localeCountry = "LOCALE_COUNTRY";

    @NotNull
    public static final String localeCountryDisplay = "LOCALE_COUNTRY_DISPLAY";

    @NotNull
    public static final String moeGaid = "moe_gaid";

    @NotNull
    public static final String localeCountryIso3 = "LOCALE_COUNTRY_ISO3";

    @NotNull
    public static final String localeLanguageIso3 = "LOCALE_LANGUAGE_ISO3";

    @NotNull
    public static final String localeLanguageDisplay = "LOCALE_LANGUAGE_DISPLAY";

    @NotNull
    public static final String localeDisplay = "LOCALE_DISPLAY";

    @NotNull
    public static final String gaid = "MOE_GAID";

    @NotNull
    public static final String pushService = "moe_push_ser";

    @NotNull
    public static final String appVersionName = "app_version_name";

    /**
     * Carries the same number, 12503, as sdkVersionCode; changing one without the other leaves the
     * two disagreeing.
     */
    @NotNull
    public static final String sdkTag = "MoEngage_v12503";

    /**
     * The trailing underscore lets a name be joined directly, for example "Core_" + "Tag" gives
     * "Core_Tag".
     */
    @NotNull
    public static final String coreTagPrefix = "Core_";

    @NotNull
    public static final String queryParams = "query_params";

    /**
     * Holds the same text, "type", as the type field, yet the two are separate fields, so editing
     * one leaves the other as it was.
     */
    @NotNull
    public static final String typeValue = "type";

    @NotNull
    public static final String version = "version";

    @NotNull
    public static final String meta = "meta";
    @NotNull
    public static final String bid = "bid";

    /**
     * An int whose value matches the digits at the end of sdkTag.
     */
    public static final int sdkVersionCode = 12503;
    /**
     * As compile-time constant booleans, Java may drop an if block guarded by either when it is
     * false, so changing them needs a recompile of every reader.
     */
    public static final boolean isLegacyMode = false;
    public static final boolean isFeatureDisabled = false;

    /**
     * Starts with an underscore so it can be appended directly, for example "KEY" + "_DEBUG" gives
     * "KEY_DEBUG".
     */
    @NotNull
    public static final String debugSuffix = "_DEBUG";

    @NotNull
    public static final String integrations = "integrations";

    @NotNull
    public static final String campaignId = "campaign_id";

    @NotNull
    public static final String campaignName = "campaign_name";

    @NotNull
    public static final String viewsCount = "viewsCount";

    @NotNull
    public static final String viewsInfo = "viewsInfo";

    /**
     * inAppKey is a prefix of inAppCid, so a startsWith check on inAppKey would also match
     * inAppCid.
     */
    @NotNull
    public static final String inAppKey = "moe_inapp";

    @NotNull
    public static final String inAppCid = "moe_inapp_cid";

    /**
     * Unlike the other strings here, this is readable message text rather than a key.
     */
    @NotNull
    public static final String encryptionFailedMessage = "Encryption failed!";

    @NotNull
    public static final String lastKnownLocation = "last_known_location";

    @NotNull
    public static final String campaignScheduled = "DT_CAMPAIGN_SCHEDULED";
}
