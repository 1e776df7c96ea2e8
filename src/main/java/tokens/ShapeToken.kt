package tokens

/** Which of the theme's shapes a component takes (read by app.ui.compose2.LocalAppTheme.current). */
enum class ShapeToken {
    ExtraSmall,
    Small,
    Medium,
    Large,
    ExtraLarge,
}
