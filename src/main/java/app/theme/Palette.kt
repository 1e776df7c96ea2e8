package app.theme

/** One theme's palette: whether it is the light one, then its twelve colours (packed) in theme order. */
class Palette(val isLight: Boolean, vararg val colors: Long)
