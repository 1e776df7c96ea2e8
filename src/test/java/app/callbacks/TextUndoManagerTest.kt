/*
 * Exercises TextUndoManager's history, a chain of UndoEntry nodes whose secondary holds a value
 * and whose primary points to the older entry, along with its running count of stored characters.
 */
package app.callbacks

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TextUndoManagerTest {
    @Test
    fun aSelectionChangeReplacesTheNewestEntryAndATextChangeAddsOne() {
        val manager = TextUndoManager()
        manager.recordEdit(TextFieldValue("a"))
        val moved = TextFieldValue("a", TextRange(1))
        manager.recordEdit(moved)
        assertSame(moved, manager.edits!!.secondary)
        assertEquals(null, manager.edits!!.primary)
        manager.recordEdit(TextFieldValue("ab"))
        assertSame(moved, (manager.edits!!.primary as UndoEntry).secondary)
        // The length counts the text of the kept entries: 1 for the "a" entry whose selection was
        // replaced, plus 2 for "ab", gives 3.
        assertEquals(3, manager.length)
    }

    @Test
    fun droppingTheOldestEntryPastTheLimitFreesItsLength() {
        val manager = TextUndoManager()
        manager.recordEdit(TextFieldValue("a".repeat(40_000)))
        manager.recordEdit(TextFieldValue("b".repeat(40_000)))
        manager.recordEdit(TextFieldValue("c".repeat(40_000)))
        // The third 40,000-character edit took the total to 120,000, past the limit, so the "a"
        // entry was dropped and its 40,000 subtracted, leaving 80,000.
        assertEquals(80_000, manager.length)
        // 90,000 characters are under the limit, so "b", "c" and "d" all stay.
        manager.recordEdit(TextFieldValue("d".repeat(10_000)))
        val oldest = (manager.edits!!.primary as UndoEntry).primary as UndoEntry
        assertEquals("b".repeat(40_000), (oldest.secondary as TextFieldValue).text)
    }
}
