package app.image.feed

import kotlinx.serialization.Serializable

/** The image socket's connection as the feed shows it: nothing shown, or a connection banner. */
@Serializable
enum class Visibility {
    Hidden,
    Connecting,
    Disconnected,
    Reconnected,
}
