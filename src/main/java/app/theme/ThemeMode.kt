package app.theme

/**
 * The app's theme mode: STANDARD, or LIGHTS_OUT for the dark one. Settings store it by name
 * (ThemeMode.valueOf).
 */
enum class ThemeMode {
    STANDARD,
    LIGHTS_OUT,
}
