package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.zalravia.android.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): launches the app from the manifest's launcher intent under
 * Robolectric, with the backend stand-in running, and follows it from screen to screen; for each
 * screen it prints the visible texts and writes a screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        AppHost.startFirebase()
        val backend = AppHost.startBackend()
        try {
            var activity: Activity = AppHost.start(AppHost.launcherIntent())
            show(activity)
            // Gives the first screen time to move on before next picks the following activity.
            AppHost.idle(1000)
            activity = AppHost.next(activity)
            show(activity)
        } finally {
            // Stopped in finally so the backend does not outlive a failed step.
            backend.stop()
        }
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val name = activity.javaClass.simpleName
        println("== $name: " + AppHost.visibleTexts(root).joinToString(" | "))
        // Before layout the view can be 0 by 0, and createBitmap throws for a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        // Creates target/screens on the first run; otherwise opening the file would fail.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
    }
}
