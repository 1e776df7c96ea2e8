package graphics

import androidx.compose.ui.graphics.Color

/** A colour held as Compose's packed value (the boxed form of a Color). */
@JvmInline
value class ColorValue(val value: ULong) {
    companion object {
        /** The scrim colour that fades are drawn in. */
        val baseColor: ULong = Color.Black.value

        /** color with its alpha replaced. */
        fun withAlpha(alpha: Float, color: ULong): ULong = Color(color).copy(alpha = alpha).value
    }
}
