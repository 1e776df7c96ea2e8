package app.flow2

/** A command to the sharing of a flow (the names of coroutines' SharingCommand). */
enum class ErrorEffect {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE,
}
