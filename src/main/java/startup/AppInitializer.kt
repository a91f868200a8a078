package startup

import android.content.Context

/**
 * App-wide setup that every activity asks for before it builds its screen. CashierApplication
 * already opens the store and starts analytics before any activity, so nothing is left to do here.
 */
object AppInitializer {
    /**
     * Does nothing, so calling it from any activity, any number of times, has no effect.
     */
    fun init(context: Context) {
    }
}
