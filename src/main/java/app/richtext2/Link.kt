/*
 * Defines a URL link annotation that becomes a Compose LinkAnnotation.Url, styled with the render
 * context's link styles. Equality, hashing and toString cover the destination and the listener.
 * `actionStyle` shares one link-colored style that adds an underline on hover.
 */
package app.richtext2

import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles as LinkStyles
import androidx.compose.ui.text.SpanStyle as TextSpanStyle
import androidx.compose.ui.text.LinkAnnotation.Url as UrlLink
import colors.Palette
import androidx.compose.ui.text.style.TextDecoration as Decoration

class Link(val destination: String) :
    Annotation2(null) {

  /**
   * Fixed at null in this class, so two Links are equal exactly when their destinations match.
   */
  val linkInteractionListener: LinkInteractionListener? = null

  override fun toAnnotation(
      originalTextStyle: RenderContext,
  ): Any {
    return UrlLink(destination, originalTextStyle.linkStyles, linkInteractionListener)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Link) {
      return false
    }
    if (destination != other.destination) {
      return false
    }
    if (linkInteractionListener != other.linkInteractionListener) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    val result = destination.hashCode() * 31
    return result + (linkInteractionListener?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "Link(destination='$destination', linkInteractionListener=$linkInteractionListener)"
  }

  companion object {
    /**
     * A shared style: the link color normally, plus an underline while hovered.
     */
    val actionStyle =
        LinkStyles(
            style = TextSpanStyle(color = Palette.linkColor),
            hoveredStyle =
                TextSpanStyle(color = Palette.linkColor, textDecoration = Decoration.Underline))
  }
}
