package app.grok

/**
 * The status of a signed-in session. Stored by name, so names must not change.
 */
enum class SessionState {
    Unknown,
    PendingActivation,
    Active,
}
