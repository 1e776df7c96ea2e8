/*
 * Holds the per-connection context and JSON codec, and opens and closes the OkHttp WebSocket
 * stored in that context. connect records the adapter that GrokSocketListener uses to reach the
 * SharedSocket, so it must run before callbacks can change socket state. closeSocket closes and
 * clears the stored WebSocket.
 */
package app.socket

import app.adapter.DelegatingAdapter
import callbacks.SocketOwner
import kotlinx.serialization.json.Json
import logging.LogLevel
import logging.LogRegistry
import okhttp3.Request
import app.grok.Hosts

class SocketSession(
    internal val state: ContentContext,
    internal val json: Json
) {
    /**
     * Set by connect and never cleared here, so callbacks that arrive after closeSocket still
     * reach the same adapter.
     */
    internal var listener: DelegatingAdapter? = null
    internal val socketListener: SocketOwner = SocketOwner(26, this)

    fun closeSocket() {
        val activeState = state
        // 1000 is the standard WebSocket normal-closure code.
        val closeCode = 1000
        val reason = "Connection finished"

        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("GrokSocketImpl", "Closing WebSocket with code: $closeCode, reason: $reason") }

        activeState.webSocket?.close(closeCode, reason)
        activeState.webSocket = null
    }

    fun connect(listener: DelegatingAdapter) {
        this.listener = listener
        val activeState = state
        val socketOwner = socketListener
        val uri = Hosts.of("wss://socket.example/ws/imagine/listen")

        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug("GrokSocketImpl", "Opening WebSocket connection to $uri") }

        // Each connect replaces the stored WebSocket without closing any previous one.
        activeState.webSocket = activeState.client.newWebSocket(
            Request.Builder().url(uri).build(),
            GrokSocketListener(socketOwner)
        )
    }
}
