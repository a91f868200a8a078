/*
 * Builds JSON payloads that describe the device, its identifiers and its preferences, and combines
 * maps of SDK instances into single timestamps or readiness flags. The payload builders read Build
 * constants, display metrics and system helpers. Before adding fields, they ask the instance's
 * repository from CoreProvider for privacy state, identifier config, the stored advertising id and
 * the push region. The combining functions fold or test over every instance value, so an empty map
 * gives 0 for the timestamps and true for the checks. persistEvent writes an event through the
 * same repository.
 */
package app.device

import android.content.Context
import android.location.Location
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.WorkerThread
import advertising.getAdvertisingInfo
import appinfo.AppInfoProvider
import app.constants.CoreProvider
import entity.EventEntity
import geo.Geofence
import identity.Identifiers
import model.Attribute
import model.AttributeType
import model.DevicePreferences
import model.Event
import model.PushTokens
import model.SdkInstance
import org.json.JSONException
import org.json.JSONObject
import utils.PayloadBuilder
import utils.createBasePayload
import utils.getCarrierName
import utils.getDeviceId
import utils.getNetworkType
import java.util.Date
import java.util.TimeZone
import kotlin.math.max

internal const val USER_ID_KEY = "moe_user_id"

internal const val SEGMENT_ID_KEY = "segment_id"

/**
 * Returns an object with one key, the attribute name, mapped to its value. The annotation declares
 * the JSONException that JSONObject.put can raise.
 */
@Throws(JSONException::class)
internal fun attributeToJson(attribute: Attribute): JSONObject {
    return JSONObject().also {
        it.put(attribute.name, attribute.value)
    }
}

/**
 * Chooses the type from the runtime class: Date gives TIMESTAMP, Location or Geofence gives
 * LOCATION, and anything else, such as a String or number, gives GENERAL.
 */
internal fun attributeType(attribute: Any): AttributeType {
    return when (attribute) {
        is Date -> {
            AttributeType.TIMESTAMP
        }
        is Location, is Geofence -> {
            AttributeType.LOCATION
        }
        else -> AttributeType.GENERAL
    }
}

/**
 * Adds "e_t_p" as false only when the user has opted out, so an opted-in user gets an empty
 * object.
 */
internal fun buildPreferencesPayload(preferences: DevicePreferences): JSONObject = JSONObject().apply {
    if (preferences.isOptedOut) put("e_t_p", false)
}

/**
 * Folds from 0 with max, so an empty map gives 0. For example, instances with 100 and 250 give
 * 250.
 */
internal fun getLatestEventTime(sdkInstances: Map<String, SdkInstance>): Long {
    return sdkInstances.values.fold(0L) { lastEventTime, sdkInstance ->
        max(lastEventTime, sdkInstance.state.dataStore.lastEventTime)
    }
}

internal fun getDeviceInfo(context: Context, sdkInstance: SdkInstance): JSONObject {
    val builder = PayloadBuilder()
    val repository = CoreProvider.getRepository(context, sdkInstance)

    // Device info is only collected when enabled in the config and the user has not opted out
    if (!sdkInstance.config.deviceConfig.isDeviceInfoEnabled || repository.getPrivacyConfig().isOptedOut) {
        return builder.json
    }

    builder.addString("OS_VERSION", Build.VERSION.RELEASE)
        .add("OS_API_LEVEL", Build.VERSION.SDK_INT)
        .addString("DEVICE", Build.DEVICE)
        .addString("MODEL", Build.MODEL)
        .addString("PRODUCT", Build.PRODUCT)
        .addString("MANUFACTURER", Build.MANUFACTURER)

    // The carrier is added only when enabled in the config and the helper returns a non-null,
    // non-blank name.
    if (sdkInstance.config.deviceConfig.isCarrierEnabled) {
        getCarrierName(context)?.let {
            if (it.isNotBlank()) {
                builder.addString("CARRIER", it)
            }
        }
    }

    // Reads the density and pixel size of the default display into a fresh DisplayMetrics.
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val deviceMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(deviceMetrics)

    builder.add("DENSITYDPI", deviceMetrics.densityDpi)
        .add("WIDTH", deviceMetrics.widthPixels)
        .add("HEIGHT", deviceMetrics.heightPixels)

    val identifierConfig = repository.getIdentifierConfig()

    // The advertising id and the limit-ad-tracking flag are added together, or not at all when no
    // info is returned.
    if (identifierConfig.isAdvertisingIdEnabled) {
        val advertisingInfo = getAdvertisingInfo(context)
        if (advertisingInfo != null) {
            builder.addString("MOE_GAID", advertisingInfo.id)
                .add("MOE_ISLAT", advertisingInfo.isLimitAdTrackingEnabled)
        }
    }

    if (identifierConfig.isDeviceIdEnabled) {
        val deviceId = getDeviceId(context)
        if (!deviceId.isNullOrBlank()) {
            builder.addString("DEVICE_ID", deviceId)
        }
    }
    return builder.json
}

/**
 * Each instance counts as the later of its remote config and data store update times, and the
 * result is the maximum over all instances. For example, A(10, 40) and B(70, 5) give 70.
 */
internal fun getLatestUpdateTime(sdkInstances: Map<String, SdkInstance>): Long {
    return sdkInstances.values.fold(0L) { lastUpdate, sdkInstance ->
        val updateTime = max(
            sdkInstance.config.remoteConfig.lastUpdateTime,
            sdkInstance.state.dataStore.lastUpdateTime
        )
        max(lastUpdate, updateTime)
    }
}

/**
 * Starts from createBasePayload, adds the timezone id, and adds each push token only when it is
 * non-blank.
 */
internal fun getDeviceRegistrationData(
    context: Context,
    sdkInstance: SdkInstance,
    devicePreferences: DevicePreferences,
    pushTokens: PushTokens
): JSONObject {

    val builder: PayloadBuilder = createBasePayload(context, sdkInstance)
    val repository = CoreProvider.getRepository(context, sdkInstance)
    val deviceId: String?

    builder.addString("device_tz", TimeZone.getDefault().id)

    when {
        pushTokens.pushToken.isNotBlank() -> {
            builder.addString("push_id", pushTokens.pushToken)
        }
    }

    when {
        pushTokens.miPushToken.isNotBlank() -> {
            builder.addString("mi_push_id", pushTokens.miPushToken)
        }
    }

    // Identifiers depend on the passed-in preferences here, not on the repository privacy config
    // that getDeviceInfo checks.
    if (!devicePreferences.isOptedOut) {
        val identifierConfig = repository.getIdentifierConfig()

        if (identifierConfig.isDeviceIdEnabled) {
            deviceId = getDeviceId(context)

            if (!deviceId.isNullOrBlank()) {
                builder.addString("android_id", deviceId)
            }
        }

        if (identifierConfig.isAdvertisingIdEnabled) {
            // The stored advertising id is used first. If it is blank, getAdvertisingInfo is
            // queried, and the id is added only if the final value is non-blank.
            var advertisingId = repository.getAdvertisingId()

            if (advertisingId.isBlank()) {
                getAdvertisingInfo(context)?.id?.let {
                    advertisingId = it
                }
            }
            if (advertisingId.isNotBlank()) {
                builder.addString("moe_gaid", advertisingId)
            }
        }
    }

    // os_ver is the API level as a string, while getDeviceInfo sends the release name separately.
    builder.addString("os_ver", Build.VERSION.SDK_INT.toString())
    builder.addString("model", Build.MODEL)
    builder.addString("app_version_name", AppInfoProvider.getAppMeta(context).versionName)

    val networkType = getNetworkType(context)
    if (!networkType.isNullOrBlank()) builder.addString("networkType", networkType)

    val region = repository.getMiPushRegion()
    if (region != null) {
        builder.addString("mi_push_region", region)
    }

    return builder.json
}

/**
 * Each key is added only for a non-null, non-blank value, so the object may be empty.
 */
internal fun getIdentifiersJson(identifiers: Identifiers): JSONObject {
    return JSONObject().apply {
        if (!identifiers.userId.isNullOrBlank()) put(USER_ID_KEY, identifiers.userId)
        if (!identifiers.segmentId.isNullOrBlank()) put(SEGMENT_ID_KEY, identifiers.segmentId)
    }
}

/**
 * True only if every instance has sync enabled, and true for an empty map.
 */
internal fun areAllInstancesEnabled(sdkInstances: Map<String, SdkInstance>): Boolean {
    return sdkInstances.values.all {
        it.config.remoteConfig.isSyncEnabled
    }
}

/**
 * Device data can be sent only when the instance state is enabled, the repository reports the SDK
 * enabled, and privacy is not opted out.
 */
internal fun isDeviceDataSyncable(context: Context, sdkInstance: SdkInstance): Boolean {
    val repository = CoreProvider.getRepository(context, sdkInstance)
    return sdkInstance.state.isEnabled && repository.isSdkEnabled() && !repository.getPrivacyConfig().isOptedOut
}

/**
 * Every instance must have remote config enabled and a ready data store.
 */
internal fun isAllInstancesReady(sdkInstances: Map<String, SdkInstance>): Boolean {
    return sdkInstances.values.all {
        it.config.remoteConfig.isEnabled && it.state.dataStore.isReady
    }
}

@WorkerThread
internal fun persistEvent(context: Context, event: Event, sdkInstance: SdkInstance) {
    // Wraps the event name and attributes in an EventEntity with -1L as its first argument, then
    // inserts it through the instance repository. The annotation marks the function for a worker
    // thread rather than the main thread.
    val eventEntity = EventEntity(-1L, event.name, event.attributes)
    CoreProvider.getRepository(context, sdkInstance).insertEvent(eventEntity)
}
