package app.screens

/** A screen's title text. */
data class ScreenTitle(val text: String)
