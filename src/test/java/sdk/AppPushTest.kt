/*
 * Walks a PushRegistration from DEFAULT through several states: a token with an error, an equal
 * value made by the builder, registration, clearing the token, unregistering and resetting. Each
 * with-method returns a new value and leaves the earlier one unchanged, so snapshots can be
 * compared by equality and hash.
 */
package sdk

import app.push.PushRegistration
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** app/push: a registration moves through its states, each change a copy of the last. */
class AppPushTest {

    @Test
    fun registrationMovesThroughItsStates() {
        val start = PushRegistration.DEFAULT
        // The default state both needs registration and is marked for migration.
        assertTrue(start.needsRegistration())
        assertTrue(start.isAttemptMigration())

        // withToken takes the token, expiration time and update time; withRegisterError then
        // records the message and sets the error status.
        val failed = start.withToken("t1", 100L, 10L).withRegisterError("offline")
        assertTrue(failed.isRegisterError())
        // A register error does not count as needing registration.
        assertFalse(failed.needsRegistration())
        assertEquals("t1", failed.getToken())
        // start is unchanged after failed was derived from it.
        assertEquals(RegistrationStatus.ATTEMPT_MIGRATION, start.getStatus())
        val same = PushRegistration.newBuilder().setToken("t1").setExpirationTime(100L).setUpdateTime(10L)
            .setErrorMessage("offline").setStatus(RegistrationStatus.REGISTER_ERROR).build()
        // A builder given the same values yields an equal object with the same hash, while a
        // different sender id breaks equality.
        assertEquals(failed, same)
        assertEquals(failed.hashCode(), same.hashCode())
        assertNotEquals(failed, same.toBuilder().setSenderId("other").build())

        val registered = failed.withRegistered("app", "sender", 20L, "t2", 200L)
        assertTrue(registered.isRegistered())
        assertEquals("t2", registered.getToken())
        assertEquals("sender", registered.getSenderId())
        assertEquals(200L, registered.getExpirationTime())
        // Registering keeps the earlier error message.
        assertEquals("offline", registered.getErrorMessage())

        val cleared = registered.clearToken()
        assertNull(cleared.getToken())
        // Clearing the token keeps the registered status.
        assertTrue(cleared.isRegistered())
        assertTrue(cleared.withUnregistered("app2").isUnregistered())
        // withNotGenerated returns to a state that needs registration.
        assertTrue(cleared.withNotGenerated().needsRegistration())
    }
}
