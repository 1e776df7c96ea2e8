/*
 * Tests CloseableStore with a Disposable that counts its dispose calls: clear disposes each stored
 * value once, a repeated clear does not dispose again, a put after clear disposes its value at
 * once, and a second put under a key throws IllegalStateException.
 */
package app.lifecycle.cleanup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CloseableStoreTest {
    private class Counting : Disposable {
        var closed = 0

        override fun dispose() {
            closed++
        }
    }

    @Test
    fun clearClosesEachValueOnceAndALaterPutAtOnce() {
        val store = CloseableStore()
        val first = Counting()
        store.put("a", first)
        store.clear()
        store.clear()
        val late = Counting()
        store.put("b", late)
        assertEquals(1, first.closed)
        assertEquals(1, late.closed)
    }

    @Test
    fun aSecondValueForAKeyIsRefused() {
        val store = CloseableStore()
        store.put("a", Counting())
        assertThrows(IllegalStateException::class.java) { store.put("a", Counting()) }
    }
}
