package common

import java.text.BreakIterator

/** Text helpers of the text field's key commands: where whole characters (graphemes) begin and end. */
object CommonUtils {
    /** The breaker that finds the start of the character holding an offset. */
    fun currentBreaker(): CharacterBreaker? = CharacterBreaker

    /** The first character break after index in text, or -1 when none follows. */
    fun findFollowingBreak(index: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.following(index)
    }

    object CharacterBreaker {
        /** The start of the character that holds index, or -1. */
        fun precedingBreak(text: String, index: Int): Int {
            if (index < 0 || index >= text.length) return -1
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(text)
            return iterator.preceding(index + 1)
        }
    }
}
