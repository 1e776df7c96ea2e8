/*
 * Checks the list iterator that ActionBinding builds on its size and get, moving backward and
 * forward.
 */
package app.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ReadOnlyListIteratorTest {
    private val list = object : ActionBinding() {
        override val size = 3
        override fun get(index: Int): Any? = "abc"[index]
    }

    @Test
    fun walksBackFromTheEndAndForwardAgain() {
        // Index 3 puts the cursor after the last element: previous() gives 'c' then 'b', leaving
        // the cursor at 1, so next() returns 'b' again and nextIndex() becomes 2.
        val iterator = list.listIterator(3)
        assertEquals('c', iterator.previous())
        assertEquals('b', iterator.previous())
        assertEquals('b', iterator.next())
        assertEquals(2, iterator.nextIndex())
        assertEquals(listOf('a', 'b', 'c'), list.toList())
        assertFalse(list.listIterator(0).hasPrevious())
    }
}
