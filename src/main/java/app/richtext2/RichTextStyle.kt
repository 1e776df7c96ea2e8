package app.richtext2

import androidx.compose.ui.graphics.Color

/** The colour of a tabbed rich-text block's tab labels. */
class RichTextStyle(val contentColor: Color)
