package graphics

import androidx.compose.ui.graphics.Color

/** Packed colour values that Java callers pass to composables. */
object Colors {
    /** The screens' base (background) colour: the login app bar is drawn on it. */
    @JvmField val BASE_COLOR: Long = Color.Black.value.toLong()

    /** [BASE_COLOR], for Kotlin callers. */
    val base: Long get() = BASE_COLOR

    /** The alpha of a packed colour. */
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    /** The packed colour with its alpha replaced. */
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
