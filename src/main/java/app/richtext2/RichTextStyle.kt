package app.richtext2

import androidx.compose.ui.graphics.Color

/** The colours of a tabbed rich-text block: behind its tab row, and of the tab labels. */
class RichTextStyle(val containerColor: Color, val contentColor: Color)
