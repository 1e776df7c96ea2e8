/*
 * Checks that onImeAction returns true after running a configured onSend callback, and false for
 * Search and Done when nothing handles them.
 */
package app.callbacks

import androidx.compose.ui.text.input.ImeAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class KeyboardActionHandlerTest {
    @Test
    fun customActionConsumesAndUnhandledActionsFallThrough() {
        var ran = 0
        // The null means no keyboard controller, which the Done case relies on.
        val handler = KeyboardActionHandler(null)
        handler.keyboardActions = GlobalConfig(onSend = { ran++ })
        assertTrue(handler.onImeAction(ImeAction.Send))
        assertEquals(1, ran)
        // No custom action: Search is unhandled, Done without a keyboard controller too.
        assertFalse(handler.onImeAction(ImeAction.Search))
        assertFalse(handler.onImeAction(ImeAction.Done))
    }
}
