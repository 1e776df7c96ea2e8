package app.theme

/** One theme's palette: whether it is the light one, then its twelve colours (packed) in theme order. */
class Palette(val isLight: Boolean, vararg val colors: Long) {
    companion object {
        /** The colour of a tab row's labels. */
        val tabContent = androidx.compose.ui.graphics.Color.Gray
    }
}
