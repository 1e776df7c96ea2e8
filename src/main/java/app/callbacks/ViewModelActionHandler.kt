/*
 * Routes focus, value and IME action callbacks into one TextInputState, chosen by caseId.
 */
package app.callbacks

import app.input.ImeActionEvent
import app.input.TextValue
import app.text.RangeCodec

// Several text input callbacks sharing one class; caseId selects the behaviour.
class ViewModelActionHandler(val sink: TextInputState, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        0 -> {
            val active = p1 as Boolean
            sink.activeState.value = active
            Unit
        }
        1 -> {
            val value = p1 as TextValue
            val text = value.text.text
            val state = sink
            // When the new text differs from the styled text, the handle mode resets and one
            // highlight flag is cleared: the pending flag if it is set, otherwise the active flag.
            if (text != state.styledText?.text) {
                state.handleModeState.value = HandleMode.None
                val pending = state.highlightPending
                if (pending.value) {
                    pending.value = false
                } else {
                    state.highlightActive.value = false
                }
            }
            // Both ranges reset to zero for every value, even when the text is unchanged, before
            // the value is reported and the state is invalidated.
            val zero = RangeCodec.ZERO
            state.setPrimaryRange(zero)
            state.setSecondaryRange(zero)
            state.onValueChange.invoke(value)
            state.invalidator.invalidate()
            Unit
        }
        // Case 2 returns Unit; any other case returns whatever perform returns.
        2 -> {
            val action = p1 as ImeActionEvent
            sink.actionRunner.perform(action.code)
            Unit
        }
        else -> {
            val action = p1 as ImeActionEvent
            sink.actionRunner.perform(action.code)
        }
    }
}
