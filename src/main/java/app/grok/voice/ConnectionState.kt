package app.grok.voice

import kotlinx.serialization.Serializable

/** Where the voice session's connection stands. */
@Serializable
enum class ConnectionState {
    Disconnected,
    Connecting,
    Connected,
    MissingPermission,
}
