package app.core2

import androidx.compose.ui.text.TextRange

/**
 * A text field's editable state as handwriting gestures edit it: its text and selection, and the
 * range a gesture preview highlights (with its kind: 0 select, 1 delete).
 */
class EditState(initialText: String = "") {
    /** The text as typed. */
    val content = Content(initialText)

    var highlight: Pair<TextRange, Int>? = null
        private set

    /** The text as shown (no output transformation here, so the typed text). */
    fun visualText(): CharSequence = content.text()

    fun selectCharsIn(range: TextRange) {
        content.selection = range
    }

    /** Replaces [range] by [text] and puts the cursor after it. */
    fun replaceText(text: String, range: TextRange, recordUndo: Boolean) {
        val value = content.value
        content.value = value.substring(0, range.min) + text + value.substring(range.max)
        content.selection = TextRange(range.min + text.length)
        highlight = null
    }

    fun setHighlight(range: TextRange, kind: Int) {
        highlight = range to kind
    }

    fun clearHighlight() {
        highlight = null
    }

    class Content(var value: String) {
        var selection = TextRange(value.length)

        fun text(): CharSequence = value
    }
}
