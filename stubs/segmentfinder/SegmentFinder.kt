// Stand-in for Compose UI's Android SegmentFinder (androidx.compose.ui.text.android.selection), which no
// registry here serves: boundaries of words or grapheme clusters, -1 when there is none.
package segmentfinder

import java.text.BreakIterator

interface SegmentFinder {
    fun previousStartBoundary(offset: Int): Int

    fun previousEndBoundary(offset: Int): Int

    fun nextStartBoundary(offset: Int): Int

    fun nextEndBoundary(offset: Int): Int
}

/** Segments between the boundaries of a [BreakIterator]. */
open class BreakIteratorSegmentFinder(private val text: CharSequence, private val iterator: BreakIterator) : SegmentFinder {
    init {
        iterator.setText(text.toString())
    }

    override fun previousStartBoundary(offset: Int): Int =
        if (offset <= 0) -1 else iterator.preceding(offset.coerceAtMost(text.length)).let { if (it == BreakIterator.DONE) -1 else it }

    override fun previousEndBoundary(offset: Int): Int = previousStartBoundary(offset).let { if (it <= 0) -1 else it }

    override fun nextStartBoundary(offset: Int): Int =
        if (offset >= text.length) -1 else iterator.following(offset.coerceAtLeast(0)).let { if (it == BreakIterator.DONE || it >= text.length) -1 else it }

    override fun nextEndBoundary(offset: Int): Int =
        if (offset >= text.length) -1 else iterator.following(offset.coerceAtLeast(0)).let { if (it == BreakIterator.DONE) -1 else it }
}

/**
 * The paint is ignored here, unlike Compose's API 29 finder, which finds grapheme boundaries with
 * the paint's text-run cursor rather than a BreakIterator.
 */
class GraphemeClusterSegmentFinderApi29(text: CharSequence, paint: android.text.TextPaint) :
    BreakIteratorSegmentFinder(text, BreakIterator.getCharacterInstance())

class GraphemeClusterSegmentFinderUnderApi29(text: CharSequence) :
    BreakIteratorSegmentFinder(text, BreakIterator.getCharacterInstance())
