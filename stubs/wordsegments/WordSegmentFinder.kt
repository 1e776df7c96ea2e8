// Stand-in for Compose UI's Android WordSegmentFinder (androidx.compose.ui.text.android.selection), which
// no registry here serves: word boundaries from the layout's word iterator.
package wordsegments

import java.text.BreakIterator
import segmentfinder.BreakIteratorSegmentFinder

class WordSegmentFinder(kind: Int, text: CharSequence, wordIterator: BreakIterator) :
    BreakIteratorSegmentFinder(text, wordIterator)
