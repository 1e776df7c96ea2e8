package app.richtext2

import androidx.compose.ui.graphics.Shape

/** The shape a tabbed rich-text block clips its selected content to. */
class RichTextParams(@JvmField val shape: Shape)
