/*
 * Draws a red-tinted ShapeDrawable into a 10 by 10 bitmap with native graphics and reads the
 * centre pixel to see whether anything was painted. setState returns whether the drawable changed.
 * The state's checked flag is true only for the enabled and pressed combination tried here.
 */
package sdk

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.shape.ShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** app/shape: the drawable paints its shape only while enabled and pressed, focused or hovered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppShapeTest {

    @Test
    fun paintsOnlyInAnActiveState() {
        val drawable = ShapeDrawable(ShapeAppearanceModel())
        drawable.setTint(Color.RED)
        drawable.setBounds(0, 0, 10, 10)
        val enabled = android.R.attr.state_enabled
        val pressed = android.R.attr.state_pressed

        // A fresh bitmap for each draw, so an earlier draw cannot show through.
        fun paintedColor(): Int {
            val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            drawable.draw(Canvas(bitmap))
            return bitmap.getPixel(5, 5)
        }

        // Enabled alone is not active: setState reports no change and nothing is drawn.
        assertFalse(drawable.setState(intArrayOf(enabled)))
        assertEquals(Color.TRANSPARENT, paintedColor())
        assertTrue(drawable.setState(intArrayOf(enabled, pressed)))
        assertEquals(Color.RED, paintedColor())
        // Pressed without enabled does not count as active either.
        drawable.setState(intArrayOf(pressed))
        assertFalse(drawable.state.checked)
        assertEquals(Color.TRANSPARENT, paintedColor())

        // A copy from the constant state keeps the checked state.
        drawable.setState(intArrayOf(enabled, pressed))
        val copy = drawable.constantState!!.newDrawable() as ShapeDrawable
        assertTrue(copy.state.checked)
    }
}
