package app.grok.voice

/** Where the voice room's connection stands, as the session jobs see it. */
enum class ConnectionStatus {
    Idle,
    Connecting,
    Ready,
    Error,
    Disconnecting,
}

/** The room's connection events, under the name the session flows use. */
typealias ConnectionEvent = room.ConnectionEvent
