package app.socket

import app.adapter.DelegatingAdapter
import app.image.feed.SocketConnectionState
import app.ui4.Response2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The image socket shared by the image screens: one connection (through [session]), its state, and
 * the messages it receives, in [scope]. The session's callbacks call back here.
 */
class SharedSocket(
    private val session: SocketSession,
    val scope: CoroutineScope,
) {
    val state = MutableStateFlow<SocketConnectionState>(SocketConnectionState.Disconnected)

    /** [state], as the image feed's network controller reads it. */
    val connectionState: StateFlow<SocketConnectionState> get() = state
    val stateFlow: StateFlow<SocketConnectionState> get() = state

    /** What the socket received, in order. */
    val messages = MutableSharedFlow<Response2>(extraBufferCapacity = 64)

    /** Opens the connection unless it is open or opening. */
    suspend fun ensureConnected() {
        val current = state.value
        if (current == SocketConnectionState.Connected || current == SocketConnectionState.Connecting) return
        state.value = SocketConnectionState.Connecting
        session.connect(DelegatingAdapter(this))
    }

    /** Closes the connection. */
    suspend fun disconnect() {
        session.closeSocket()
        state.value = SocketConnectionState.Disconnected
    }

    /** Sends a text message; false when there is no open socket. */
    fun send(text: String): Boolean = session.state.webSocket?.send(text) ?: false

    suspend fun markConnected() {
        state.value = SocketConnectionState.Connected
    }

    suspend fun reportFailure(exception: Exception) {
        state.value = SocketConnectionState.Error(exception.message ?: exception.toString())
    }

    suspend fun handleMessage(message: Response2) {
        messages.emit(message)
    }
}
