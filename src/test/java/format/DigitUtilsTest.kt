/*
 * Checks that normalizeNumber drops leading zeros after a plus until ten digits precede the dash,
 * and leaves unsigned input alone.
 */
package format

import org.junit.Assert.assertEquals
import org.junit.Test

class DigitUtilsTest {
    @Test
    fun stripsLeadingZerosUntilTenCharactersPrecedeTheDash() {
        // Eleven digits precede the dash here, so exactly one zero is dropped.
        assertEquals("+0123456789-5", DigitUtils.normalizeNumber(0, "+00123456789-5"))
    }

    @Test
    fun leavesUnsignedInputAlone() {
        assertEquals("00123456789-55", DigitUtils.normalizeNumber(0, "00123456789-55"))
    }
}
