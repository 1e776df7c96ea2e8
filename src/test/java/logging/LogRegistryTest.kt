/*
 * Checks LogRegistry.format: a tag becomes a bracketed prefix, a blank tag or message is dropped,
 * and two nulls give null.
 */
package logging

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LogRegistryTest {
    @Test
    fun prefixesTheMessageWithTheBracketedTag() {
        assertEquals("[Chat] sent", LogRegistry.format("Chat", "sent"))
    }

    @Test
    fun blankPartsCountAsAbsent() {
        assertEquals("hi", LogRegistry.format("  ", "hi"))
        assertEquals("[Chat]", LogRegistry.format("Chat", " "))
        assertNull(LogRegistry.format(null, null))
    }
}
