/*
 * Bridges OkHttp WebSocket callbacks to the SharedSocket that owns the connection. Every callback
 * first logs to each registered logger whose minimum level admits the message. Text frames are
 * decoded with the session's Json into SocketMessage and passed to handleMessage. Open and failure
 * events launch markConnected or reportFailure on the socket's scope, while a completed close sets
 * its state to Disconnected directly. The socket is reached through the owner's SocketSession and
 * its current listener adapter, so with no listener set these events are only logged.
 */
package app.socket

import callbacks.SocketOwner
import app.image.feed.SocketConnectionState.Disconnected as ClosedState
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import messages.SocketMessage
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * The owner's session must be a SocketSession and the listener's target a SharedSocket, or the
 * casts in the callbacks throw.
 */
class GrokSocketListener(private val owner: SocketOwner) : WebSocketListener() {
    override fun onMessage(webSocket: WebSocket, text: String) {
        // Only the first and last 100 characters are logged: a 250-character frame shows
        // characters 0 to 99 and 150 to 249, while a 150-character frame shows 0 to 99 and 50 to
        // 149, so the two parts overlap.
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach {
                it.debug(
                    "GrokSocketImpl",
                    "Received text message: ${text.take(100)} ... ${text.takeLast(100)}"
                            + "; size: ${text.length}"
                )
            }

        val session = owner.session as SocketSession
        val json = session.json
        // SerializationException is caught first; it is itself an IllegalArgumentException
        val parsed = try {
            json.decodeFromString(SocketMessage.serializer(), text)
        } catch (e: SerializationException) {
            LogRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Warn }
                .forEach { it.warn("ImagineGrokSocketImp", e, "Failed to parse: $text") }
            null
        } catch (e: IllegalArgumentException) {
            LogRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Warn }
                .forEach { it.warn("ImagineGrokSocketImp", e, "Failed to parse: $text") }
            null
        }

        // A frame that failed to parse becomes null here and is dropped, and return@let also drops
        // a parsed frame when no listener is attached.
        parsed?.let { response ->
            val listener = session.listener ?: return@let

            val socket = listener.target as SharedSocket
            // The message is handled in a new coroutine on the socket's own scope, so this
            // callback returns without waiting for it.
            socket.scope.launch { socket.handleMessage(response) }
        }
    }

    /**
     * Binary frames are logged by size only and are never parsed or forwarded.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("GrokSocketImpl", "Received binary message: ${bytes.size} bytes") }
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("ImagineGrokSocketImp", "Received binary message of size: ${bytes.size}") }
    }

    /**
     * The state is written synchronously in the callback rather than from a launched coroutine,
     * unlike open and failure.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("GrokSocketImpl", "WebSocket closed with code: $code, reason: $reason") }
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("ImagineGrokSocketImp", "WebSocket closed with code: $code, reason: $reason") }

        (owner.session as SocketSession).listener?.let { listener ->
            LogRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach { it.debug("SharedImagineSocketMgr", "Connection closed") }
            (listener.target as SharedSocket).state.value = ClosedState
        }
    }

    /**
     * Closing only logs, and the socket's state changes once onClosed runs.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("GrokSocketImpl", "WebSocket closing with code: $code, reason: $reason") }

        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("ImagineGrokSocketImp", "WebSocket closing with code: $code, reason: $reason") }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach {
                it.debug(
                    "GrokSocketImpl",
                    "WebSocket conn failed with error: ${t.message}, status code: ${response?.code}"
                )
            }

        // The response is null when the failure happened without an HTTP reply, and the message
        // then reads "status: null".
        val status = response?.code
        val failureMessage = "WebSocket failed with status: $status"
        // The entry pairs the formatted message with the throwable so loggers receive both.
        val failure = LogEntry(LogRegistry.formatMessage("ImagineGrokSocketImp", failureMessage), t)
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error("ImagineGrokSocketImp", failure, failureMessage) }

        (owner.session as SocketSession).listener?.let { listener ->
            val connectionFailure = LogEntry(LogRegistry.formatMessage("SharedImagineSocketMgr", "Connection failed"), t)
            LogRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Error }
                .forEach { it.error("SharedImagineSocketMgr", connectionFailure, "Connection failed") }
            val socket = listener.target as SharedSocket
            val exception = t as Exception
            // The failure is reported on the socket's scope, so state handling runs off the OkHttp
            // callback thread.
            socket.scope.launch { socket.reportFailure(exception) }
        }
    }


    override fun onOpen(webSocket: WebSocket, response: Response) {
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("GrokSocketImpl", "WebSocket connection opened") }
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("ImagineGrokSocketImp", "WebSocket opened") }

        (owner.session as SocketSession).listener?.let { listener ->
            LogRegistry.loggers.values
                .filter { it.minLevel <= LogLevel.Debug }
                .forEach { it.debug("SharedImagineSocketMgr", "Connection opened successfully") }
            val socket = listener.target as SharedSocket
            // The socket is marked connected from a coroutine, so it may still look disconnected
            // for a short time after this returns.
            socket.scope.launch { socket.markConnected() }
        }
    }
}
