package app.foundation

import androidx.compose.ui.layout.SubcomposeMeasureScope

/** What a constrained box's content sees: the measure scope and the box's packed constraints. */
class ConstrainedBoxScope(val scope: SubcomposeMeasureScope, val constraints: Long)
