package textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/**
 * A text field's text and selection (start in the high, end in the low 32 bits) prepared for a key
 * command, with the layout that gives word and line boundaries before and after the caret.
 */
class TextEditType(
    val annotatedText: AnnotatedString,
    val selection: Long,
    private val layout: TextLayoutResult?,
) {
    private val caret: Int get() = (selection and 0xffffffffL).toInt()

    /** The start of the word before the caret, or null without a layout. */
    fun previousBoundary(): Int? = layout?.let {
        var offset = caret
        while (offset > 0) {
            val start = it.getWordBoundary(offset).start
            if (start < offset) return start
            offset--
        }
        0
    }

    /** The end of the word after the caret, or null without a layout. */
    fun nextBoundary(): Int? = layout?.let {
        var offset = caret
        val length = annotatedText.length
        while (offset < length) {
            val end = it.getWordBoundary(offset).end
            if (end > offset) return end
            offset++
        }
        length
    }

    /** The start of the caret's line, or null without a layout. */
    fun previousLineBoundary(): Int? = layout?.let { it.getLineStart(it.getLineForOffset(caret)) }

    /** The end of the caret's line, or null without a layout. */
    fun nextLineBoundary(): Int? = layout?.let { it.getLineEnd(it.getLineForOffset(caret), true) }
}
