/*
 * Checks FeedbackHandler in two forms: with 0 it takes a chosen option, and with 1 it takes typed
 * text. Choosing TextFeedback only opens the text input. The typed text is then sent as
 * TextFeedback and closes the input. Any other option is sent at once and leaves the input closed.
 */
package app.chat.ui

import androidx.compose.runtime.mutableStateOf
import app.chat2.ExpectationOutcome
import app.chat2.TextFeedback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedbackHandlerJvmTest {

    private val sent = mutableListOf<ExpectationOutcome>()
    private val inputShown = mutableStateOf(false)

    @Test
    fun textFeedbackOpensTheInputAndSendsTheTypedText() {
        FeedbackHandler({ sent += it }, inputShown, 0)(TextFeedback())
        assertTrue(inputShown.value)
        assertTrue(sent.isEmpty())

        FeedbackHandler({ sent += it }, inputShown, 1)("too long")
        assertEquals(listOf<ExpectationOutcome>(TextFeedback("too long")), sent)
        assertFalse(inputShown.value)
    }

    @Test
    fun otherOptionsAreSentAtOnce() {
        val option = app.chat2.SearchExpected.INSTANCE
        FeedbackHandler({ sent += it }, inputShown, 0)(option)
        assertEquals(listOf(option), sent)
        assertFalse(inputShown.value)
    }
}
