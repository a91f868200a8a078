// Stand-in for the push SDK's payload helpers (the SDK is not served): a JSON builder, the base
// payload of a request, and the device look-ups app/device calls.
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.telephony.TelephonyManager
import app.constants.SdkConstants
import model.SdkInstance
import org.json.JSONObject

class PayloadBuilder(val json: JSONObject = JSONObject()) {
    fun addString(key: String, value: String?): PayloadBuilder = apply { json.put(key, value) }
    fun add(key: String, value: Any): PayloadBuilder = apply { json.put(key, value) }
}

fun createBasePayload(context: Context, sdkInstance: SdkInstance): PayloadBuilder =
    PayloadBuilder()
        .addString(SdkConstants.os, SdkConstants.platformAndroid)
        .addString(SdkConstants.appId, sdkInstance.instanceMeta.name)

fun getCarrierName(context: Context): String? =
    (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName

fun getDeviceId(context: Context): String? =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

@Suppress("DEPRECATION")
fun getNetworkType(context: Context): String? =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        ?.activeNetworkInfo?.takeIf { it.isConnected }?.typeName?.lowercase()
