package sdk

import app.annotation.StatusCode
import app.buildinfo.SingletonHolder
import app.constants.SdkConstants
import app.flags.StatusFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The constant packages (app/constants, app/flags, app/annotation, app/buildinfo): the values
 * their documentation ties together stay consistent.
 */
class AppConstantsTest {

    @Test
    fun documentedValuesAgree() {
        // The SDK tag's suffix repeats the numeric version code.
        assertEquals("MoEngage_v" + SdkConstants.sdkVersionCode, SdkConstants.sdkTag)
        // errorCode and invalidValue must stay distinct.
        assertTrue(SdkConstants.errorCode != SdkConstants.invalidValue)
        // Current install failure codes are negative; only the deprecated NO_ERROR_PARTIALLY_ALLOWED
        // is positive.
        val codes = StatusFlags::class.java.fields.filter { it.name != "NO_ERROR_PARTIALLY_ALLOWED" }.map { it.getInt(null) }
        // Reading every public field with getInt requires each of them to be an int. A field of
        // another type would throw here.
        assertTrue(codes.isNotEmpty() && codes.all { it <= 0 })
        assertTrue(StatusCode.STATUS_NONE == 0 && StatusCode.STATUS_INVALID < 0 && StatusCode.STATUS_UNAVAILABLE < 0)
        // INSTANCE yields the same object on every read.
        assertSame(SingletonHolder.INSTANCE, SingletonHolder.INSTANCE)
    }
}
