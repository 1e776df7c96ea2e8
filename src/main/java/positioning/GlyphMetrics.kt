package positioning

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** Where selected text lies: its bounding [rect]. */
class GlyphMetrics(val rect: Rect) {
    /** The same bounds moved by [offset] (from the text's layout into the root's coordinates). */
    fun offsetBy(offset: Offset) = GlyphMetrics(rect.translate(offset))
}
