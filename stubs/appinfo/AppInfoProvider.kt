// Stand-in for the push SDK's app-info provider (the SDK is not served): the app's version from
// the package manager.
package appinfo

import android.content.Context

class AppMeta(val versionName: String?, val versionCode: Long)

object AppInfoProvider {
    @JvmStatic
    fun getAppMeta(context: Context): AppMeta {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return AppMeta(info.versionName, info.longVersionCode)
    }
}
