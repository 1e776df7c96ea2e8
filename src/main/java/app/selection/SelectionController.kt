package app.selection

import androidx.compose.ui.geometry.Offset

/** A text field's selection: [select] with null drops the selection (a dismiss key); with a tap position, at that point. */
fun interface SelectionController {
    fun select(position: Offset?)
}
