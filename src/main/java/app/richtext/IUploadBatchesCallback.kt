package app.richtext

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import graphics.ColorUtils
import runtime.call

/**
 * The rich-text scope's plain text: the text style and content colour its blocks provide, and the
 * text composables that draw with them.
 */
object IUploadBatchesCallback {
    /** The text style of the current rich-text block. */
    @JvmField
    val TextColorProvider: ProvidableCompositionLocal<TextStyle> = compositionLocalOf { TextStyle.Default }

    /** The content colour of the current rich-text block (a boxed packed colour). */
    @JvmField
    val colorLocal: ProvidableCompositionLocal<ColorUtils> = compositionLocalOf { DefaultSizeFactory.INSTANCE.invoke() as ColorUtils }

    /** [text] in the current style and colour; overflow 2 ellipsizes, 3 shows, other values clip. */
    @JvmStatic
    fun ChartComposable(model: ChatMessage, text: String, modifier: Modifier?, onTextLayout: Function1<TextLayoutResult, Unit>?,
                        overflow: Int, softWrap: Boolean, maxLines: Int, composer: Composer, changed: Int) {
        ChartWithMap(model, AnnotatedString(text), modifier, onTextLayout, overflow, softWrap, maxLines, emptyMap<String, InlineTextContent>(),
            composer, changed, 0)
    }

    /** The same for an annotated [text], with [inlineContent] for its inline placeholders. */
    @JvmStatic
    fun ChartWithMap(model: ChatMessage, text: AnnotatedString, modifier: Modifier?, onTextLayout: Function1<TextLayoutResult, Unit>?,
                     overflow: Int, softWrap: Boolean, maxLines: Int, inlineContent: Map<*, *>?, composer: Composer, changed: Int,
                     defaults: Int) = composer.call {
        val color = Color(colorLocal.current.color.toULong())
        @Suppress("UNCHECKED_CAST")
        BasicText(
            text,
            modifier ?: Modifier,
            TextColorProvider.current.merge(TextStyle(color = color)),
            onTextLayout ?: {},
            when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap,
            if (maxLines > 0) maxLines else Int.MAX_VALUE,
            inlineContent = (inlineContent ?: emptyMap<String, InlineTextContent>()) as Map<String, InlineTextContent>,
        )
    }
}
