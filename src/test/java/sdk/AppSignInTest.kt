/*
 * Writes a SignInOptionsExtension that wraps an anonymous GoogleSignInOptionsExtension to a
 * Parcel, rewinds it and reads it back through CREATOR. It then checks how HashCodeBuilder folds
 * values into its hash.
 */
package sdk

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import app.signin.HashCodeBuilder
import app.signin.SignInOptionsExtension
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** app/signin: a sign-in options extension goes through a Parcel and back; hash codes accumulate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSignInTest {

    @Test
    fun extensionSurvivesAParcel() {
        val extension = SignInOptionsExtension(object : GoogleSignInOptionsExtension {
            override fun getExtensionType() = 3
            override fun toBundle() = Bundle().apply { putString("scope", "fitness") }
            override fun getImpliedScopes(): List<com.google.android.gms.common.api.Scope>? = null
        })
        val parcel = Parcel.obtain()
        extension.writeToParcel(parcel, 0)
        // Reading must start where the write began.
        parcel.setDataPosition(0)

        val read = SignInOptionsExtension.CREATOR.createFromParcel(parcel)
        // The parcel is released once read; the fields checked below live in the new object.
        parcel.recycle()

        // Version 1 is written by the extension itself, since the wrapped object supplies only the
        // type and the bundle.
        assertEquals(1, read.version)
        assertEquals(3, read.getType())
        assertEquals("fitness", read.bundle.getString("scope"))
    }

    @Test
    fun hashCodesAccumulate() {
        // Starting from 1, each append multiplies the running hash by 31 and adds the value:
        // (31·1+5)·31+7 = 1123.
        assertEquals((31 * 1 + 5) * 31 + 7, HashCodeBuilder().append(5).append(7).getHash())
        // null adds 0 and true adds 1: (31·1+0)·31+1 = 962.
        assertEquals((31 * 1 + 0) * 31 + 1, HashCodeBuilder().append(null).appendBoolean(true).getHash())
    }
}
