// Stand-in for the push SDK's advertising-id lookup (the SDK and Play services' advertising-id
// client are not served to this build). Without Play services on the device the lookup finds
// nothing, which is what this returns; callers then leave the advertising fields out.
package advertising

import android.content.Context

class AdvertisingInfo(val id: String, val isLimitAdTrackingEnabled: Boolean)

fun getAdvertisingInfo(context: Context): AdvertisingInfo? = null
