/*
 * Checks the UUID, hex, duration and default-value string helpers against fixed expected outputs.
 */
package app.ui.util

import kotlin.uuid.ExperimentalUuidApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalUuidApi::class)
class ComposeUtilsTest {
    @Test
    fun uuidTextRoundTrips() {
        val uuid = "00000001-0002-0003-0004-00000000000a".toUuid()
        assertEquals("00000001-0002-0003-0004-00000000000a", uuid.toString())
        // The compact form is the same 32 hex digits without dashes; an x where a dash belongs
        // makes parsing fail.
        assertEquals(uuid, "0000000100020003000400000000000a".toUuidFromCompact())
        assertTrue(runCatching { "00000001x0002-0003-0004-00000000000a".toUuid() }.isFailure)
    }

    @Test
    fun hexDigitsOfBytes() {
        val out = ByteArray(4)
        writeHexDigits(0x1234abcdL, out, 0, 6, 8)
        assertEquals("abcd", String(out))
    }

    @Test
    fun durationsAndDefaults() {
        // 999_500 rounds up to 1 ms and is padded on the left; -1_500_000 rounds to -2 ms.
        assertEquals("  1 ms", formatDuration(999_500L))
        assertEquals("-2 ms", formatDuration(-1_500_000L).trim())
        assertTrue(defaultValueEquals("('a')", "'a'"))
        // Dropping the first and last characters of "(a)(b)" would give "a)(b", but the helper
        // does not treat them as one enclosing pair, so the values differ.
        assertFalse(defaultValueEquals("(a)(b)", "a)(b"))
    }
}
