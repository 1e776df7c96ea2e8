/*
 * Gives Java callers material3 Text in three forms: a plain String, an auto-sized String, and an
 * AnnotatedString with inline content. Each form reads its arguments through a defaults mask. text
 * repacks its mask into the auto-size layout and calls timestamp, and render forwards to timestamp
 * unchanged. timestamp and progress decode the mask with Defaults and call Text by position. Null
 * modifier and style fall back to Modifier and LocalTextStyle.current whatever the mask says. The
 * suppression lets the file use members Compose marks internal, such as building a TextUnit
 * straight from its packed Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import runtime.call

/**
 * Material3's Text for Java restart lambdas that hold their composer, with every argument of the
 * full form. Colours and text units come packed; a set bit of [defaults] (bit n for the n-th
 * argument, the text being 0) keeps that argument's default.
 */
object SurveyDivider {
    /** Text of a String, without auto-sizing. */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
             fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
             overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<TextLayoutResult, Unit>?,
             style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        // The same call with no auto-size: the bits after the colour's move up by one.
        timestamp(text, modifier, color, null, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
            textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
            (defaults and 7) or ((defaults and 7.inv()) shl 1))

    /** Text of a String, auto-sized by [autoSize]. */
    @JvmStatic
    fun timestamp(text: String, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long, fontStyle: Any?,
                  fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
                  textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                  onTextLayout: Function1<TextLayoutResult, Unit>?, style: TextStyle?, composer: Composer, changed: Int,
                  changed1: Int, defaults: Int) =
        composer.call {
            // The mask is already in the auto-size layout here, because text has repacked its own
            // mask before calling in.
            val d = Defaults(defaults)
            // Arguments go by position, so their order must follow material3's Text overload that
            // takes autoSize after color. fontStyle and textAlign come in as Any? and are cast; a
            // null stays null, which leaves Text's own default in place.
            Text(
                text, modifier ?: Modifier, d.color(2, color), autoSize, d.unit(3, fontSize), fontStyle as FontStyle?, fontWeight,
                fontFamily, d.unit(7, letterSpacing), textDecoration, textAlign as TextAlign?, d.unit(10, lineHeight),
                d.overflow(11, overflow), d.flag(12, softWrap), d.int(13, maxLines, Int.MAX_VALUE), d.int(14, minLines, 1),
                onTextLayout, style ?: LocalTextStyle.current,
            )
        }

    /** The auto-sized text of a String ([timestamp]) under the name the label composables call. */
    @JvmStatic
    fun render(text: String, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long, fontStyle: Any?,
               fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
               textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
               onTextLayout: Function1<TextLayoutResult, Unit>?, style: TextStyle?, composer: Composer, changed: Int,
               changed1: Int, defaults: Int) =
        timestamp(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
            textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    /** Text of an AnnotatedString with [inlineContent], auto-sized by [autoSize]. */
    @JvmStatic
    fun progress(text: AnnotatedString, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long, fontStyle: Any?,
                 fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
                 textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
                 inlineContent: Map<String, InlineTextContent>?, onTextLayout: Function1<TextLayoutResult, Unit>?,
                 style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        composer.call {
            val d = Defaults(defaults)
            // This overload needs non-null inline content and a non-null layout callback, so null
            // becomes an empty map or a callback that does nothing.
            Text(
                text, modifier ?: Modifier, d.color(2, color), autoSize, d.unit(3, fontSize), fontStyle as FontStyle?, fontWeight,
                fontFamily, d.unit(7, letterSpacing), textDecoration, textAlign as TextAlign?, d.unit(10, lineHeight),
                d.overflow(11, overflow), d.flag(12, softWrap), d.int(13, maxLines, Int.MAX_VALUE), d.int(14, minLines, 1),
                inlineContent ?: emptyMap(), onTextLayout ?: {}, style ?: LocalTextStyle.current,
            )
        }

    /** The defaults mask of one call with an auto-size argument after the colour (bit 3). */
    private class Defaults(private val mask: Int) {
        /**
         * index is the argument's position in the form without auto-size. Positions after the
         * colour (2) move up by one to step over bit 3, the autoSize bit. For example, index 2
         * tests bit value 4, while index 3 (fontSize) tests 1 shl 4 = 16.
         */
        private fun isDefault(index: Int) = mask and (1 shl (if (index > 2) index + 1 else index)) != 0

        /**
         * A set bit gives Color.Unspecified, so Text takes the colour from the style or the
         * content colour instead; otherwise the packed bits are rebuilt as they came.
         */
        fun color(index: Int, value: Long) = if (isDefault(index)) Color.Unspecified else Color(value.toULong())

        /**
         * Unspecified lets the style's value hold. For example, with bit 4 set, fontSize is
         * ignored and the style's size is used.
         */
        fun unit(index: Int, value: Long) = if (isDefault(index)) TextUnit.Unspecified else TextUnit(value)

        /**
         * A set bit means Clip, whatever value was passed.
         */
        fun overflow(index: Int, value: Int) = if (isDefault(index)) TextOverflow.Clip else when (value) {
            // With the bit clear, 2 maps to Ellipsis and 3 to Visible; any other value, such as 0
            // or 1, becomes Clip.
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }

        /**
         * softWrap keeps its default of true, so lines wrap.
         */
        fun flag(index: Int, value: Boolean) = if (isDefault(index)) true else value

        /**
         * default is Int.MAX_VALUE for maxLines and 1 for minLines. For example, int(13, 2,
         * Int.MAX_VALUE) returns 2 when bit 14 is clear.
         */
        fun int(index: Int, value: Int, default: Int) = if (isDefault(index)) default else value
    }
}
