// Stand-in for Compose UI's Android text layout wrapper (androidx.compose.ui.text.android.TextLayout),
// which no registry here serves: the members the selection code calls, over an android.text.Layout.
package textlayout

import android.text.Layout
import android.text.TextPaint
import java.text.BreakIterator

class TextLayout(val layout: Layout) {
    val textPaint: TextPaint get() = layout.paint

    val lineCount: Int get() = layout.lineCount

    fun getLineTop(line: Int): Float = layout.getLineTop(line).toFloat()

    fun getLineBottom(line: Int): Float = layout.getLineBottom(line).toFloat()

    fun getLineEnd(line: Int): Int = layout.getLineEnd(line)

    fun wordIterator(): BreakIterator = BreakIterator.getWordInstance().also { it.setText(layout.text.toString()) }
}
