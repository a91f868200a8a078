// Stand-in for the push SDK's instance object and the small value types app/device uses (the SDK
// is not served); only the members app/device reads. The same SDK object appears as je.SdkInstance
// (fcm, cf, logging).
package model

import app.model.InstanceMeta
import org.json.JSONObject

class DeviceConfig(var isDeviceInfoEnabled: Boolean = true, var isCarrierEnabled: Boolean = true)

class RemoteConfig(var isEnabled: Boolean = true, var isSyncEnabled: Boolean = true, var lastUpdateTime: Long = 0L)

class SdkConfig(val deviceConfig: DeviceConfig = DeviceConfig(), val remoteConfig: RemoteConfig = RemoteConfig())

class DataStore(var lastEventTime: Long = 0L, var lastUpdateTime: Long = 0L, var isReady: Boolean = true)

class SdkState(var isEnabled: Boolean = true, val dataStore: DataStore = DataStore())

class SdkInstance(
    val instanceMeta: InstanceMeta,
    val config: SdkConfig = SdkConfig(),
    val state: SdkState = SdkState()
)

class Attribute(val name: String, val value: Any)

enum class AttributeType { GENERAL, TIMESTAMP, LOCATION }

class DevicePreferences(val isOptedOut: Boolean)

class Event(val name: String, val attributes: JSONObject)

class PushTokens(val pushToken: String, val miPushToken: String)
