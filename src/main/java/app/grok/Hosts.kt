package app.grok

import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * The placeholder hosts the code names (api.example, assets.example, socket.example, ...) answer at
 * the system property "grok.host" when it is set (e.g. http://127.0.0.1:8080), so a run can point
 * them at this machine. Web socket URLs keep their ws form.
 */
object Hosts {
    const val PROPERTY = "grok.host"

    /** Where web socket URLs go instead when set (a stand-in socket host speaks HTTP/1.1). */
    const val SOCKET_PROPERTY = "grok.socket.host"

    @JvmStatic
    fun of(url: String): String {
        val socket = url.startsWith("ws")
        val base = (System.getProperty(SOCKET_PROPERTY).takeIf { socket } ?: System.getProperty(PROPERTY))?.trimEnd('/') ?: return url
        val match = Regex("^(https?|wss?)://[a-z]+\\.example").find(url) ?: return url
        val host = if (match.groupValues[1].startsWith("ws")) base.replaceFirst("http", "ws") else base
        return host + url.substring(match.range.last + 1)
    }

    /**
     * The client for those hosts: a host at a cleartext "grok.host" (a stand-in on this machine)
     * speaks HTTP/2 without TLS, so the client is told so; else the client as it is.
     */
    @JvmStatic
    fun client(client: OkHttpClient): OkHttpClient =
        if (System.getProperty(PROPERTY)?.startsWith("http://") == true) {
            client.newBuilder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build()
        } else {
            client
        }
}
