package app.text.input

import android.view.inputmethod.HandwritingGesture
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextRange
import app.core2.EditState

/** What the handwriting gestures share: granularity, the fallback text and the preview highlight. */
object GestureSupport {
    /** HandwritingGesture.GRANULARITY_WORD (1) is by word; anything else by character. */
    @JvmStatic
    fun toTextGranularity(granularity: Int): TextGranularity =
        if (granularity == 1) TextGranularity.Word else TextGranularity.Character

    /**
     * A gesture that hit no text types its fallback text at the selection (result 5, fallback);
     * without one it failed (3).
     */
    @JvmStatic
    fun performFallback(state: EditState, gesture: HandwritingGesture): Int {
        val fallbackText = gesture.fallbackText ?: return 3
        state.replaceText(fallbackText.toString(), state.content.selection, true)
        return 5
    }

    /** Shows which text a gesture would act on (kind 0 select, 1 delete); an empty range shows none. */
    @JvmStatic
    fun highlight(state: EditState, range: TextRange, kind: Int) {
        if (range.collapsed) state.clearHighlight() else state.setHighlight(range, kind)
    }
}
