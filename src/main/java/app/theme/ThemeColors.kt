package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The app's colours of one theme mode (the members read so far). */
class ThemeColors(val logoTint: Color, val secondaryText: Color = Color.Gray) {
    companion object {
        /** The brushes the theme's borders are made with. */
        @JvmField val base = Brush
    }
}
