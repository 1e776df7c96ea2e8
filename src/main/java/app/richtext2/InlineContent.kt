package app.richtext2

/** The composable that stands in a rich-text string for an "inline:" tagged range. */
typealias InlineContent = com.halilibo.richtext.ui.string.InlineContent
