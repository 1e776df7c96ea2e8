package app.socket

import okhttp3.OkHttpClient
import okhttp3.WebSocket

/** The image socket's connection: the client that opens it and the open socket, if any. */
class ContentContext(val client: OkHttpClient) {
    var webSocket: WebSocket? = null
}
