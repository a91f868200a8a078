/*
 * Checks that an InstallException keeps its error code, reports the same code as its status code
 * and puts readable text into its message, and that code 0 is refused. Also checks that a listener
 * handed an InstallStateData receives that same value, with the second constructor argument read
 * back through bytesDownloaded.
 */
package sdk

import android.app.Application
import com.google.android.play.core.install.InstallState
import install.InstallException
import install.InstallStateData
import install.InstallStateListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** install/: in-app update errors and the install state a listener receives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallTest {

    @Test
    fun errorsCarryTheirCodeAndTextAndStatesReachListeners() {
        val error = InstallException(-6)
        assertEquals(-6, error.errorCode)
        assertEquals(-6, error.statusCode)
        assertTrue(error.message!!, error.message!!.contains("Install Error(-6): The download or install is not allowed"))
        try {
            InstallException(0)
            // Zero is refused with an IllegalArgumentException.
            throw AssertionError("error code 0 was accepted")
        } catch (expected: IllegalArgumentException) {
        }

        val received = mutableListOf<InstallState>()
        val listener = InstallStateListener { received += it }
        listener.onStateUpdate(InstallStateData(2, 50L, 100L, 0, "com.example"))
        // Two separately built states compare equal, so InstallStateData is compared by value.
        assertEquals(InstallStateData(2, 50L, 100L, 0, "com.example"), received.single())
        assertEquals(50L, received.single().bytesDownloaded())
    }
}
