/*
 * Checks the UTF-8 size helpers: truncation keeps whole characters within a byte budget, and null
 * counts as zero bytes.
 */
package app.collapsing

import org.junit.Assert.assertEquals
import org.junit.Test

class ChartWebViewTest {
    @Test
    fun truncatesToWholeCharactersWithinTheUtf8Budget() {
        // "a" takes one byte and "é" two, so a budget of 2 stops after "a" while 3 fits both.
        assertEquals("a", truncateToUtf8Size(2, "aé"))
        assertEquals("aé", truncateToUtf8Size(3, "aé"))
        assertEquals("aé", truncateToUtf8Size(3, "aéb"))
        assertEquals(0, utf8Size(null))
    }
}
