/*
 * Fixed packed colours, built once when the object is first used; white and black come from
 * Compose's constants, the rest from ARGB literals through ColorFactory.
 */
package palette

import androidx.compose.ui.graphics.Color
import graphics.ColorFactory

/** The colours every theme palette is built from, packed. */
object BaseColors {
    val white: Long = Color.White.value.toLong()
    val black: Long = Color.Black.value.toLong()
    val muted: Long = ColorFactory.fromArgb(0xFF71767BL)
    val border: Long = ColorFactory.fromArgb(0xFFEFF3F4L)
    val divider: Long = ColorFactory.fromArgb(0xFFCFD9DEL)
    val foreground: Long = ColorFactory.fromArgb(0xFFE7E9EAL)
    val accent: Long = ColorFactory.fromArgb(0xFF1D9BF0L)
}
