package app.ui2

/** The app as a whole coming to the foreground (its first activity started) or leaving it. */
enum class LifecycleEvent {
    ON_ENTER_FOREGROUND,
    ON_ENTER_BACKGROUND,
}
