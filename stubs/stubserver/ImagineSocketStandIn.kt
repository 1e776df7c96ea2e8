// Stands in for the image socket host (socket.example, /ws/imagine/listen), which cannot be had here.
// Written from the app's own socket messages (app.ui4 JsonResponse/ImageResponse): each text message's
// "text" is a prompt; the answer is a new job id, its progress and a plain one-colour placeholder image,
// served on the assets path imagine/<job id>.png (its prompt kept by its address); a prompt holding MODERATED is
// reported moderated (its image still sent, as a moderated image is shown blurred). Web sockets need HTTP/1.1, so this is a second
// MockWebServer beside the gRPC one; point the app at it with grok.socket.host = [url].
package stubserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class ImagineSocketStandIn(private val store: (path: String, mime: String, bytes: ByteString) -> Unit) : Closeable {
    private val server = MockWebServer()
    private val prompts = ConcurrentHashMap<String, String>()

    /** The prompt of the image generated at [url], if this socket made it. */
    fun promptOf(url: String): String? = prompts[url]

    /** The base URL for the grok.socket.host setting. */
    val url: String get() = "http://127.0.0.1:${server.port}"

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().substringBefore('?') == "/ws/imagine/listen") {
                    MockResponse().withWebSocketUpgrade(Listener())
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    override fun close() = server.shutdown()

    private inner class Listener : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val fields = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
            val prompt = fields["text"]?.jsonPrimitive?.content ?: return
            val requestId = fields["requestId"]?.jsonPrimitive?.content ?: UUID.randomUUID().toString()
            val jobId = UUID.randomUUID().toString()
            for (percent in listOf(0, 50, 100)) {
                webSocket.send(buildJsonObject {
                    put("type", "json")
                    put("percentage_complete", percent.toDouble())
                    put("prompt", prompt)
                    put("job_id", jobId)
                    put("request_id", requestId)
                    put("section_id", JsonNull)
                    put("is_alteration", false)
                    put("moderated", MODERATED in prompt)
                }.toString())
            }
            val png = PLACEHOLDER
            val path = "imagine/$jobId.png"
            store(path, "image/png", png)
            prompts["https://assets.example/$path"] = prompt
            webSocket.send(buildJsonObject {
                put("type", "image")
                put("blob", png.base64())
                put("url", "https://assets.example/$path")
                put("job_id", jobId)
                put("request_id", requestId)
                put("section_id", JsonNull)
                put("order", 0)
            }.toString())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = Unit
    }

    companion object {
        /** A prompt holding this word is reported moderated. */
        const val MODERATED = "moderated"

        /** A 64×64 plain grey PNG. */
        val PLACEHOLDER: ByteString by lazy {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val graphics = image.createGraphics()
            graphics.color = java.awt.Color(0x80, 0x80, 0x80)
            graphics.fillRect(0, 0, 64, 64)
            graphics.dispose()
            ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray().toByteString()
        }
    }
}
