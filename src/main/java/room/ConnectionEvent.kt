package room

/** Where the voice room's connection stands, as the room reports it (in this order). */
enum class ConnectionEvent {
    Connecting,
    Connected,
    Disconnected,
    Reconnecting,
}
