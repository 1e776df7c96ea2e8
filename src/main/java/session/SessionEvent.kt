package session

/** The event that ends a session snapshot. */
enum class SessionEvent { EVENT_OVERRIDE }
