package startup

import android.content.Context
import com.zalravia.android.database.ObjectBox

/**
 * App-wide setup that every activity asks for before it builds its screen; runs once.
 */
object AppInitializer {
    private var initialized = false

    fun init(context: Context) {
        if (initialized) return
        initialized = true
        try {
            ObjectBox.boxStore
        } catch (e: UninitializedPropertyAccessException) {
            ObjectBox.init(context)
        }
    }
}
