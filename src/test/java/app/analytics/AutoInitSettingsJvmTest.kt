/*
 * Checks AutoInitSettings(4, false) as a relay: a dispatch made inside a listener is delivered
 * only after the current delivery returns, and closing the handle from addListener stops delivery.
 */
package app.analytics

import org.junit.Assert.assertEquals
import org.junit.Test

class AutoInitSettingsJvmTest {
    @Test
    fun aValueDispatchedFromAListenerIsDeliveredAfterTheCurrentOneAndClosingUnsubscribes() {
        val relay = AutoInitSettings(4, false)
        val seen = ArrayList<Any?>()
        val handle = relay.addListener { value: Any? ->
            seen.add(value)
            if (value == "first") {
                relay.dispatch("second")
                seen.add("first done")
            }
        }
        relay.dispatch("first")
        assertEquals(listOf("first", "first done", "second"), seen)
        handle.close()
        relay.dispatch("third")
        // Still three entries: "third" reached no listener.
        assertEquals(3, seen.size)
    }
}
