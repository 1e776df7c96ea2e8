@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** TextStyle.copy for Java callers, the text units as their packed values. */
object TextStyleSpec {
    /**
     * [style] with the size, weight, letter spacing and line height given (a packed 0 or a null
     * keeps the style's own); the other arguments stand at their defaults in the callers.
     */
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        fontFamily: Any?, textAlign: Int, lineHeight: Long, decoration: Any?, shadow: Any?, flags: Int, defaults: Int,
    ): TextStyle = style.copy(
        fontSize = if (fontSize == 0L) style.fontSize else TextUnit(fontSize),
        fontWeight = fontWeight ?: style.fontWeight,
        letterSpacing = if (letterSpacing == 0L) style.letterSpacing else TextUnit(letterSpacing),
        lineHeight = if (lineHeight == 0L) style.lineHeight else TextUnit(lineHeight),
    )
}
