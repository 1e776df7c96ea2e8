/*
 * Pairs a Compose SpanStyle with a string-keyed map of extras, giving value equality over both.
 */
package app.richtext2

import androidx.compose.ui.text.SpanStyle as TextContent

class AnnotatedSpan(
    val style: TextContent,
    val extras: Map<String, Any>,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is AnnotatedSpan) {
      return false
    }
    if (style != other.style) {
      return false
    }
    if (extras != other.extras) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Uses the usual 31-multiplier mix of the same two fields that `equals` compares, so equal
    // spans hash alike.
    val result = style.hashCode() * 31
    return extras.hashCode() + result
  }
}
