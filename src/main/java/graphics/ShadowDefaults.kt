package graphics

import androidx.compose.ui.graphics.Color

/** Shadow colors when none is given: black, as a packed color value. */
object ShadowDefaults {
    @JvmField
    val color: Long = Color.Black.value.toLong()
}
