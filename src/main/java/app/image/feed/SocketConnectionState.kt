package app.image.feed

import kotlinx.serialization.Serializable

/**
 * State of the socket connection.
 */
@Serializable
sealed interface SocketConnectionState {
    /**
     * These states are singleton objects, so they compare by identity and serialize with no
     * fields.
     */
    @Serializable
    object Connected : SocketConnectionState

    @Serializable
    object Connecting : SocketConnectionState

    @Serializable
    object Disconnected : SocketConnectionState

    /**
     * Connection failed with the given message.
     */
    @Serializable
    data class Error(val message: String) : SocketConnectionState
}
