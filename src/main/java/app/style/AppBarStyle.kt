package app.style

/** The text style of a control's label: the regular one, or the contrast one of text-only controls. */
enum class AppBarStyle {
    regular,
    contrast,
}
