/*
 * Uses a space whose encode doubles and whose decode halves, with range 0 to 1.
 */
package color

import org.junit.Assert.assertEquals
import org.junit.Test

class ConversionFunctionTest {
    private val space = TransferColorSpace({ it * 2 }, { it / 2 }, 0f, 1f)

    @Test
    fun encodeClampsFirstDecodeClampsAfter() {
        // Mode 0 clamps 1.5 to 1, then doubles it to 2.0. In mode 1, 1.5 halves to 0.75, while 4.0
        // halves to 2.0 and is clamped to 1.0.
        assertEquals(2.0, ConversionFunction(space, 0).invoke(1.5))
        assertEquals(0.75, ConversionFunction(space, 1).invoke(1.5))
        assertEquals(1.0, ConversionFunction(space, 1).invoke(4.0))
    }
}
