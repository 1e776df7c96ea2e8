// Stands in for the app's servers (the API host's gRPC services and the assets host), which cannot be had
// here. Written from the app's own callers: the RPC paths of the Grpc*Client classes and the app's own Wire
// messages. It keeps its state in memory and computes nothing a model would. HTTP/2 cleartext (prior
// knowledge) on 127.0.0.1, through OkHttp's MockWebServer with a Dispatcher. Also the accounts site's sign-in page.
package stubserver

import com.squareup.wire.ProtoAdapter
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import okio.ByteString
import okio.GzipSource
import okio.buffer
import java.io.Closeable
import java.net.InetAddress

/** A gRPC status other than OK, sent in the trailers (grpc-status, grpc-message). */
class GrpcFailure(val status: Int, message: String) : RuntimeException(message) {
    companion object {
        const val INVALID_ARGUMENT = 3
        const val NOT_FOUND = 5
        const val FAILED_PRECONDITION = 9
        const val UNIMPLEMENTED = 12
        const val UNAUTHENTICATED = 16

        fun notFound(what: String) = GrpcFailure(NOT_FOUND, "$what not found")
    }
}

/** The RPCs by path: each takes the request's messages and headers and gives the reply's messages. */
class GrpcRoutes {
    internal val handlers = HashMap<String, (List<ByteString>, Headers) -> List<ByteString>>()

    fun <Q : Any, R : Any> unary(path: String, request: ProtoAdapter<Q>, reply: ProtoAdapter<R>, handle: (Q, Headers) -> R) {
        streaming(path, request, reply) { q, headers -> listOf(handle(q, headers)) }
    }

    /** An RPC whose request and reply are read and written field by field ([handle] takes the first message). */
    fun raw(path: String, handle: (ByteString, Headers) -> ByteString) {
        handlers[path] = { frames, headers -> listOf(handle(frames.firstOrNull() ?: ByteString.EMPTY, headers)) }
    }

    fun <Q : Any, R : Any> streaming(path: String, request: ProtoAdapter<Q>, reply: ProtoAdapter<R>, handle: (Q, Headers) -> List<R>) {
        handlers[path] = { frames, headers ->
            val q = request.decode(frames.firstOrNull() ?: throw GrpcFailure(GrpcFailure.INVALID_ARGUMENT, "no request message"))
            handle(q, headers).map { reply.encodeByteString(it) }
        }
    }
}

class StandInServer private constructor(private val server: MockWebServer) : Closeable {
    private val files = FileStandIn()
    /** The user a request comes from, as the account stand-in names it. */
    private val callerOf: (Headers) -> String = { with(account) { it.caller() } }
    private val chat = ChatStandIn(callerOf, files::put)
    private val account: AccountStandIn = AccountStandIn(chat)
    internal val routes = GrpcRoutes().also {
        files.register(it)
        chat.register(it)
        MediaStandIn({ url -> imagineSocket.promptOf(url) }, callerOf).register(it)
        TasksStandIn(callerOf).register(it)
        account.register(it)
    }

    private val imagineSocket = ImagineSocketStandIn { path, mime, bytes -> synchronized(this) { files.put(path, mime, bytes) } }

    /** The base URL for the grok.host setting, e.g. http://127.0.0.1:PORT. */
    val url: String get() = "http://127.0.0.1:${server.port}"

    /** The base URL for the grok.socket.host setting (the image socket). */
    val socketUrl: String get() = imagineSocket.url

    override fun close() {
        imagineSocket.close()
        server.shutdown()
    }

    private fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path.orEmpty().substringBefore('?')
        // The sign-in page signs a new user in and sends the browser back to the app with its session cookie.
        if (path == "/sign-in") return MockResponse().setResponseCode(302)
            .setHeader("Location", "example-app://login?sessionCookie=" + synchronized(this) { account.signIn() })
        val handler = routes.handlers[path]
            ?: return if (request.method == "GET") asset(path) else grpc(emptyList(), GrpcFailure(GrpcFailure.UNIMPLEMENTED, path))
        return try {
            val frames = readFrames(request.body)
            grpc(synchronized(this) {
                account.authenticate(path, request.headers)
                handler(frames, request.headers)
            }, null)
        } catch (failure: GrpcFailure) {
            grpc(emptyList(), failure)
        }
    }

    private fun asset(path: String): MockResponse {
        val file = synchronized(this) { files.content(path.removePrefix("/")) } ?: return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("content-type", file.first).setBody(Buffer().write(file.second))
    }

    private fun readFrames(body: Buffer): List<ByteString> {
        val frames = mutableListOf<ByteString>()
        while (!body.exhausted()) {
            val compressed = body.readByte().toInt() == 1
            val bytes = body.readByteString(body.readInt().toLong() and 0xffffffffL)
            frames += if (compressed) GzipSource(Buffer().write(bytes)).buffer().readByteString() else bytes
        }
        return frames
    }

    private fun grpc(messages: List<ByteString>, failure: GrpcFailure?): MockResponse {
        val body = Buffer()
        messages.forEach { body.writeByte(0).writeInt(it.size).write(it) }
        val response = MockResponse().setHeader("content-type", "application/grpc").setBody(body)
        // A failure is answered "trailers-only": its status goes in the headers, with no message.
        return if (failure == null) response.setTrailers(headersOf("grpc-status", "0"))
        else response.setHeader("grpc-status", failure.status).setHeader("grpc-message", failure.message.orEmpty())
    }

    companion object {
        /** Starts on 127.0.0.1 (port 0: any free port); point the app at it with grok.host = [url]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StandInServer {
            val server = MockWebServer().apply { protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE) }
            val standIn = StandInServer(server)
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = standIn.dispatch(request)
            }
            server.start(InetAddress.getByName("127.0.0.1"), port)
            return standIn
        }
    }
}

/** The user a request comes from: the anonymous user's header, else the one signed-in stand-in user. */
internal fun Headers.userId(): String = this["x-anonuserid"] ?: "stand-in-user"
