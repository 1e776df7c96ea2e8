/*
 * Checks ElementIterator over an int array, whose values come out boxed as Functions in order, and
 * over a descriptor, whose names are walked only up to its element count, so "unused" is skipped.
 */
package app.common2

import app.descriptors.GeneratedDescriptor
import org.junit.Assert.assertEquals
import org.junit.Test

class ElementIteratorTest {
    @Test
    fun boxesArrayElementsAndWalksDescriptorsInOrder() {
        assertEquals(listOf(Functions(4), Functions(5)), ElementIterator(1, intArrayOf(4, 5)).asSequence().toList())
        val descriptor = GeneratedDescriptor(arrayOf("x", "y", "unused"), 2)
        assertEquals(listOf("x", "y"), ElementIterator(descriptor).asSequence().toList())
    }
}
