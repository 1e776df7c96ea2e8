package app.richtext2

import androidx.compose.ui.text.TextLinkStyles

/** What a rich-text annotation is turned into a text annotation with: the styles of links. */
class RenderContext(val linkStyles: TextLinkStyles? = Link.actionStyle)
