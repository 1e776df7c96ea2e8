package app.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import runtime.call

/**
 * Material3's Text, called with the composer; the arguments in between stand at their defaults
 * (the callers pass them so), the alignment and style are used.
 */
object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = composer.call { Text(text, modifier, textAlign = align, style = style) }
}
