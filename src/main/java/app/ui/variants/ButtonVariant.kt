package app.ui.variants

/** How prominent a design-system button is. */
enum class ButtonVariant { Primary }
