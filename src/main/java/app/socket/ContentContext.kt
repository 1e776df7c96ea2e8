package app.socket

import okhttp3.OkHttpClient
import okhttp3.WebSocket

/** The socket's client and, while connected, its open WebSocket. */
class ContentContext(val client: OkHttpClient) {
    var webSocket: WebSocket? = null
}
