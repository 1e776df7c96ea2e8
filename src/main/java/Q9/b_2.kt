package Q9

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import runtime.call

/**
 * The text-style provider that compiled callers call as Q9.b_2.h (AbstractDecoder.ThemedContent and
 * conversation/ComposeContentLambda). Inferred from those calls: a text style, then colour, font size,
 * font style, weight, family, letter spacing, decoration, alignment and line height overriding it
 * (packed Color/TextUnit values; each is taken only when its bit in the defaults mask is clear), then
 * the content that reads the merged style.
 */
object b_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun h(
        style: TextStyle, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        content: Function2<*, *, *>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        fun given(index: Int) = defaults and (1 shl index) == 0
        val overrides = TextStyle(
            color = if (given(1)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(2)) textUnit(fontSize) else TextUnit.Unspecified,
            fontStyle = if (given(3)) fontStyle else null,
            fontWeight = if (given(4)) fontWeight else null,
            fontFamily = if (given(5)) fontFamily else null,
            letterSpacing = if (given(6)) textUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration = if (given(7)) textDecoration else null,
            textAlign = if (given(8) && textAlign != null) textAlign else TextAlign.Unspecified,
            lineHeight = if (given(9)) textUnit(lineHeight) else TextUnit.Unspecified,
        )
        ProvideTextStyle(style.merge(overrides)) { (content as @Composable () -> Unit)() }
    }

    /** A packed TextUnit: the unit type in bits 32-39 (1 sp, 2 em), the value's float bits below. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF_0000_0000L) {
            0x1_0000_0000L -> value.sp
            0x2_0000_0000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
