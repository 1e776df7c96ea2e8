package app.ui2

/** Whether Play offers a newer version of the app. */
enum class UpdateState {
    IDLE,
    AVAILABLE,
}
