/*
 * Checks Uuid's text form and ordering, built from its two 64-bit halves.
 */
package app.uuid

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UuidTest {
    @Test
    fun formatsAsDashedLowercaseHex() {
        val uuid = Uuid(0x123e4567e89b12d3L, -0x5ba9bd99ebe8c000L)
        assertEquals("123e4567-e89b-12d3-a456-426614174000", uuid.toString())
    }

    @Test
    fun comparesHalvesUnsigned() {
        // Read as unsigned, Long.MIN_VALUE, with only its top bit set, is above Long.MAX_VALUE; a
        // signed comparison would order them the other way.
        assertTrue(Uuid(Long.MIN_VALUE, 0L) > Uuid(Long.MAX_VALUE, 0L))
    }
}
