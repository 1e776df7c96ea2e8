// Stands in for Compose's Android word iterator (Android-only Compose text internals): word
// boundaries of a text, -1 when there is none.
package textbreak

import java.text.BreakIterator

class TextSource(text: CharSequence) {
    private val iterator = BreakIterator.getWordInstance().also { it.setText(text.toString()) }

    fun following(offset: Int): Int = iterator.following(offset).let { if (it == BreakIterator.DONE) -1 else it }

    fun preceding(offset: Int): Int = iterator.preceding(offset).let { if (it == BreakIterator.DONE) -1 else it }
}
