/*
 * Checks SafeLazyImpl: toString gives a fixed notice before the first read, the initializer runs
 * once however often value is read, and afterwards toString shows the value.
 */
package app.common2

import functions.Supplier
import org.junit.Assert.assertEquals
import org.junit.Test

class SafeLazyImplTest {
    @Test
    fun runsTheInitializerOnceAndKeepsItsValue() {
        var runs = 0
        // The fields are set by hand before any read; runs counts initializer calls, so 1 after
        // two reads shows the value is kept.
        val lazy = SafeLazyImpl().apply {
            Y = UninitializedValue.instance
            initializer = Supplier { ++runs }
        }
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        assertEquals(1, lazy.value)
        assertEquals(1, lazy.value)
        assertEquals(1, runs)
        assertEquals("1", lazy.toString())
    }
}
