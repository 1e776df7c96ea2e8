// Stand-in for Compose UI's Android HorizontalPositionCache (androidx.compose.ui.text.android), which no
// registry here serves: the horizontal position of an offset, read from the layout.
package textposition

import textlayout.TextLayout

class HorizontalPositionCache(private val layout: TextLayout) {
    /** The primary or secondary horizontal position of [offset]; [upstream] reads it at the end of the previous line. */
    fun get(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val textLayout = layout.layout
        val position = if (upstream && offset > 0) offset else offset
        return if (primary) textLayout.getPrimaryHorizontal(position) else textLayout.getSecondaryHorizontal(position)
    }
}
