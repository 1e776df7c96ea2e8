package app.text.input

import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputConnection
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextRange
import app.core2.EditState

/** What the handwriting gestures share: granularity, the fallback text and the preview highlight. */
object GestureSupport {
    /** HandwritingGesture.GRANULARITY_WORD is by word; anything else by character. */
    @JvmStatic
    fun toTextGranularity(granularity: Int): TextGranularity =
        if (granularity == HandwritingGesture.GRANULARITY_WORD) TextGranularity.Word else TextGranularity.Character

    /**
     * A gesture that hit no text types its fallback text at the selection (result fallback);
     * without one it failed.
     */
    @JvmStatic
    fun performFallback(state: EditState, gesture: HandwritingGesture): Int {
        val fallbackText = gesture.fallbackText ?: return InputConnection.HANDWRITING_GESTURE_RESULT_FAILED
        state.replaceText(fallbackText, state.content.selection, true)
        return InputConnection.HANDWRITING_GESTURE_RESULT_FALLBACK
    }

    /** Shows which text a gesture would act on (kind 0 select, 1 delete); an empty range shows none. */
    @JvmStatic
    fun highlight(state: EditState, range: TextRange, kind: Int) {
        if (range.collapsed) state.clearHighlight() else state.setHighlight(range, kind)
    }
}
