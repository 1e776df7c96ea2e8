package app.systembars

/** How a screen sets the system bars: keeping the light appearance in force, or light. */
enum class SystemBarsMode {
    Inherit,
    Light,
}
