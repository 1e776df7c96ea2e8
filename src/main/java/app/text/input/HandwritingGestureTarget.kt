package app.text.input

import androidx.compose.ui.platform.ViewConfiguration
import app.core2.EditState
import app.core2.TextLayoutGeometry

/** The text field a stylus handwriting gesture acts on. */
class HandwritingGestureTarget(
    val state: EditState,
    val layoutState: TextLayoutGeometry,
    val viewConfiguration: ViewConfiguration,
    val onSelectionChanged: (() -> Unit)? = null,
)
