/*
 * Checks that ActionKeys maps tags to action names. It also checks that CallAction, SnoozeAction
 * and TrackAction expose the wrapped Action's type and payload and print them in toString before
 * their own fields.
 */
package sdk

import app.actions.Action
import app.actions.ActionKeys
import app.actions.CallAction
import app.actions.SnoozeAction
import app.actions.TrackAction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * app/actions: a notification action tag names the action it triggers, and each
 * specific action carries the generic action's type and payload with its own data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppActionsTest {

    @Test
    fun tagsNameActionsAndActionsKeepTheGenericPart() {
        // The name map is reached both through getActionNameMap and through the ACTION_NAME_MAP
        // field; the REMIND_EXACT tag names snooze and KEY_SET names track.
        assertEquals("call", ActionKeys.getActionNameMap()[ActionKeys.CALL_TAG])
        assertEquals("snooze", ActionKeys.ACTION_NAME_MAP[ActionKeys.REMIND_EXACT_TAG])
        assertEquals("track", ActionKeys.ACTION_NAME_MAP[ActionKeys.KEY_SET])

        val payload = JSONObject().put(ActionKeys.VALUE_KEY, "+62123")
        val generic = Action("call", payload)
        val call = CallAction(generic, payload.getString(ActionKeys.VALUE_KEY))
        assertEquals("call", call.actionType)
        // The payload object is shared with the generic action, not copied.
        assertSame(payload, call.payload)
        // toString prints the generic fields first and the action's own after them, with strings
        // in single quotes and numbers bare.
        assertEquals("CallAction(actionType=call, payload={\"value\":\"+62123\"}, number='+62123')", call.toString())

        val snooze = SnoozeAction(Action("snooze", JSONObject()), 3)
        assertEquals("SnoozeAction(actionType=snooze, payload={}, hoursAfterClick=3)", snooze.toString())
        val track = TrackAction(Action("track", JSONObject()), "event", null, "clicked")
        // A null value prints as null, without quotes.
        assertEquals("TrackAction(actionType=track, payload={}, trackType='event', value=null, name='clicked')", track.toString())
    }
}
