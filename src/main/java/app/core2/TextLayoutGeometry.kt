package app.core2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

/** Where a text field's text is laid out: its last layout and the coordinates of the text node. */
class TextLayoutGeometry(var result: TextLayoutResult? = null, var layoutCoordinates: LayoutCoordinates? = null) {
    fun layoutResult(): TextLayoutResult? = result

    fun coordinates(): LayoutCoordinates? = layoutCoordinates
}
