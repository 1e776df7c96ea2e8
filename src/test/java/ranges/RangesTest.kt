/*
 * Checks that IntProgressionIterator from 1 to 5 by 2 yields 1, 3, 5 and then throws, and that two
 * negative ScaleValues are equal, with -1 hashing to -1.
 */
package ranges

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class RangesTest {
    @Test(expected = NoSuchElementException::class)
    fun progressionStopsAfterFinalElement() {
        val it = IntProgressionIterator(1, 5, 2)
        assertEquals(listOf(1, 3, 5), listOf(it.nextInt(), it.nextInt(), it.nextInt()))
        assertFalse(it.hasNext())
        it.nextInt()
    }

    @Test
    fun emptyScaleValuesAreEqual() {
        assertEquals(ScaleValue(-1f), ScaleValue(-5f))
        assertEquals(-1, ScaleValue(-1f).hashCode())
    }
}
