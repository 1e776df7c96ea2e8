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
        assertEquals(3, manager.length)
    }
}
