package graphics

import androidx.compose.ui.graphics.Color

/**
 * A colour (its packed Color value) that composable colour lambdas return boxed, and the colour
 * helpers that Java code calls on packed values.
 */
class ColorUtils(@JvmField val color: Long) {
    /** The same as [color], under the name other callers read. */
    val value: Long
        get() = color

    /** The colour as a Color value. */
    val packed: Color
        get() = Color(color.toULong())

    companion object {
        @JvmField val unspecified: Long = Color.Unspecified.value.toLong()

        /** Black and no colour as Color values, for Kotlin callers drawing with them. */
        val Black: Color = Color.Black
        val Unspecified: Color = Color.Unspecified

        /** Whether two colours are the same colour. */
        @JvmStatic
        fun isEqual(a: Color, b: Color): Boolean = a == b

        /** Whether two packed colours are the same colour. */
        @JvmStatic
        fun colorEquals(a: Long, b: Long): Boolean = sameColor(a, b)

        /** The packed colour as Color's toString writes it. */
        @JvmStatic
        fun colorToString(color: Long): String = Color(color.toULong()).toString()

        /** [color] with its alpha replaced by [alpha]. */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

        /** Whether two packed colours are the same colour. */
        @JvmStatic
        fun sameColor(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

        @JvmField val transparent: Long = Color.Transparent.value.toLong()
        @JvmField val white: Long = Color.White.value.toLong()

        /** The colour content takes when nothing else is given. */
        @JvmField val defaultColor: Long = Color.Black.value.toLong()

        /** [color] with its alpha replaced by [alpha]. */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** The same as [withAlpha], under the name other callers use. */
        @JvmStatic
        fun copyWithAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)

        /** Color's stability marker, which compiled callers read before hashing colours (always 0). */
        @JvmField val stable: Int = 0

        /** One step of a data-class hash over a packed colour: ([acc] + the colour's hash) * [factor]. */
        @JvmStatic
        fun hashFold(color: Long, acc: Int, factor: Int): Int = (acc + color.hashCode()) * factor
    }
}
