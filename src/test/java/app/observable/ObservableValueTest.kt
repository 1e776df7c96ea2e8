/*
 * Checks that subscribing the same listener twice to an ObservableValue holding "a" delivers the
 * current value only once.
 */
package app.observable

import org.junit.Assert.assertEquals
import org.junit.Test

class ObservableValueTest {
    @Test
    fun subscribeHandsTheCurrentValueOnce() {
        val value = ObservableValue("a")
        val seen = mutableListOf<String>()
        val listener: (String) -> Unit = { seen += it }
        value.subscribe(listener)
        value.subscribe(listener)
        assertEquals(listOf("a"), seen)
    }
}
