/*
 * Checks how EventFinder.DEFAULT scans an object for @Subscribe methods. The result maps each
 * parameter type to its handlers, and calling handleEvent on a handler runs the method on the
 * scanned object. Listener overrides one annotated method and adds another, while Broken has an
 * annotated method with two parameters that the finder must refuse.
 */
package sdk

import eventbus.EventFinder
import eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** eventbus/: finding an object's @Subscribe handlers by event type and handing them events. */
class EventBusTest {

    open class Base {
        val got = mutableListOf<Any>()

        @Subscribe
        open fun onText(text: String) {
            got += "base:$text"
        }
    }

    class Listener : Base() {
        @Subscribe
        override fun onText(text: String) {
            got += "sub:$text"
        }

        @Subscribe
        fun onNumber(number: Integer) {
            got += number
        }

        /**
         * Not annotated, so it must not be registered; a "never:" entry in got would show that it
         * was.
         */
        fun notAHandler(text: String) {
            got += "never:$text"
        }
    }

    class Broken {
        @Subscribe
        fun twoArgs(a: String, b: String) {
        }
    }

    @Test
    fun subscribersAreFoundByEventTypeAndReceiveEvents() {
        val listener = Listener()
        val subscribers = EventFinder.DEFAULT.findSubscribers(listener)

        assertEquals(setOf(String::class.java, Integer::class.java), subscribers.keys)
        // Base and Listener both declare onText, but only one String handler is found, and the
        // check below shows that the override is the one that runs.
        assertEquals(1, subscribers[String::class.java]!!.size)
        subscribers[String::class.java]!!.forEach { it.handleEvent("hi") }
        subscribers[Integer::class.java]!!.forEach { it.handleEvent(7) }
        assertEquals(listOf<Any>("sub:hi", 7), listener.got)
        // Listener declares no producers, so the producer lookup returns an empty result.
        assertTrue(EventFinder.DEFAULT.findProducers(listener).isEmpty())

        try {
            EventFinder.DEFAULT.findSubscribers(Broken())
            throw AssertionError("a two-parameter handler was accepted")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
