package app.chat.ui

import androidx.compose.runtime.MutableState
import app.chat2.ExpectationOutcome as NegativeFeedback
import app.chat2.TextFeedback

/**
 * Handles feedback input: kind 0 receives a chosen option, any other kind receives the text
 * typed into the feedback input.
 */
class FeedbackHandler(
    private val onFeedbackSelected: (NegativeFeedback) -> Unit,
    private val isTextInputShown: MutableState<Boolean>,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                // Kind 0 casts without checking, so any argument that is not a NegativeFeedback
                // throws ClassCastException.
                val feedback = it as NegativeFeedback
                // Choosing text feedback only opens the input. The feedback is sent later, when
                // the typed text arrives through the other branch.
                if (feedback is TextFeedback) {
                    isTextInputShown.value = true
                } else {
                    onFeedbackSelected(feedback)
                }
            }
            else -> {
                val feedback = TextFeedback(it as String)
                onFeedbackSelected(feedback)
                // The input is hidden only after the text has been passed on.
                isTextInputShown.value = false
            }
        }
    }
}
