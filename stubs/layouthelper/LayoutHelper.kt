// Stand-in for Compose UI's Android LayoutHelper (androidx.compose.ui.text.android.LayoutHelper), which
// no registry here serves: paragraph lookup and bidi analysis over an android.text.Layout.
package layouthelper

import android.text.Layout
import java.text.Bidi

class LayoutHelper(val layout: Layout) {
    private val paragraphEnds: List<Int> = run {
        val text = layout.text
        val ends = ArrayList<Int>()
        var index = text.indexOf('\n')
        while (index >= 0) {
            ends.add(index + 1)
            index = text.indexOf('\n', index + 1)
        }
        if (ends.isEmpty() || ends.last() != text.length) ends.add(text.length)
        ends
    }

    fun getParagraphForOffset(offset: Int, upstream: Boolean): Int {
        val index = paragraphEnds.indexOfFirst { if (upstream) offset <= it else offset < it }
        return if (index < 0) paragraphEnds.size - 1 else index
    }

    fun getParagraphStart(paragraphIndex: Int): Int = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]

    fun getParagraphEnd(paragraphIndex: Int): Int = paragraphEnds[paragraphIndex]

    /** The bidi analysis of a paragraph, or null when it is all left to right. */
    fun analyzeBidi(paragraphIndex: Int): Bidi? {
        val start = getParagraphStart(paragraphIndex)
        val end = getParagraphEnd(paragraphIndex)
        val chars = layout.text.subSequence(start, end).toString().toCharArray()
        if (!Bidi.requiresBidi(chars, 0, chars.size)) return null
        return Bidi(chars, 0, null, 0, chars.size, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
    }
}
