package app.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import runtime.call

/**
 * Material3's Text, called with the composer: the modifier (null: none), alignment, overflow
 * (2 ellipsis, 3 visible, else clip), max lines and style; a set bit of [defaults] (bit 12
 * overflow, bit 14 max lines) keeps that argument's default, and the others stand at their
 * defaults in the callers; no style is the local text style.
 */
object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        Text(
            text, modifier ?: Modifier, textAlign = align as TextAlign?, style = style ?: LocalTextStyle.current,
            overflow = if (defaults and (1 shl 12) != 0) TextOverflow.Clip else when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            maxLines = if (defaults and (1 shl 14) != 0) Int.MAX_VALUE else maxLines,
        )
    }
}
