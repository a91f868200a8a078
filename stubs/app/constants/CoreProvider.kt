// Stand-in for the push SDK's core provider and its storage repository (the SDK is not served):
// one in-memory repository per SDK instance, with only the members app/device calls and the
// stores that fill them.
package app.constants

import android.content.Context
import entity.EventEntity
import model.SdkInstance

class PrivacyConfig(var isOptedOut: Boolean = false)

class IdentifierConfig(var isAdvertisingIdEnabled: Boolean = true, var isDeviceIdEnabled: Boolean = true)

class CoreRepository {
    private val privacy = PrivacyConfig()
    private val identifiers = IdentifierConfig()
    private var gaid = ""
    private var region: String? = null
    private var sdkEnabled = true
    private val storedEvents = mutableListOf<EventEntity>()

    fun getPrivacyConfig(): PrivacyConfig = privacy
    fun getIdentifierConfig(): IdentifierConfig = identifiers
    fun getAdvertisingId(): String = gaid
    fun storeAdvertisingId(id: String) { gaid = id }
    fun getMiPushRegion(): String? = region
    fun storeMiPushRegion(value: String?) { region = value }
    fun isSdkEnabled(): Boolean = sdkEnabled
    fun storeSdkEnabled(enabled: Boolean) { sdkEnabled = enabled }

    /** Stores the event under the next id (the given id -1 means "not stored yet"); returns it. */
    @Synchronized
    fun insertEvent(event: EventEntity): Long {
        val id = storedEvents.size + 1L
        storedEvents.add(EventEntity(id, event.name, event.attributes))
        return id
    }

    @Synchronized
    fun getEvents(): List<EventEntity> = storedEvents.toList()
}

object CoreProvider {
    private val repositories = HashMap<String, CoreRepository>()

    @JvmStatic
    fun getRepository(context: Context, sdkInstance: SdkInstance): CoreRepository = synchronized(repositories) {
        repositories.getOrPut(sdkInstance.instanceMeta.name) { CoreRepository() }
    }
}
