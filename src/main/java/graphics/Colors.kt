package graphics

import androidx.compose.ui.graphics.Color

/** Packed colour values that Java callers pass to composables. */
object Colors {
    /** The screens' base (background) colour: the login app bar is drawn on it. */
    @JvmField val BASE_COLOR: Long = Color.Black.value.toLong()
}
