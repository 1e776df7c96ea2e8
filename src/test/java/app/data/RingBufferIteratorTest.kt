/*
 * Checks that RingBufferIterator wraps from the array's end back to its start.
 */
package app.data

import org.junit.Assert.assertEquals
import org.junit.Test

class RingBufferIteratorTest {
    @Test
    fun wrapsAroundCapacity() {
        // Four slots, start 3 and two items: reading yields slot 3 ("d"), then wraps to slot 0
        // ("a").
        val buffer = CircularBuffer(arrayOf("a", "b", "c", "d"), 2).apply { startIndex = 3 }
        val seen = mutableListOf<Any?>()
        RingBufferIterator(buffer).forEach { seen += it }
        assertEquals(listOf("d", "a"), seen)
    }
}
