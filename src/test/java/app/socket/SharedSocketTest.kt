package app.socket

import ai.x.grok.standInServer
import ai.x.grok.h2Client
import app.grok.Hosts
import app.image.feed.SocketConnectionState
import app.ui4.ImageResponse
import app.ui4.JsonResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.ImagineSocketStandIn

class SharedSocketTest {
    private val server = standInServer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val socket = SharedSocket(SocketSession(ContentContext(OkHttpClient()), Json), scope)

    @After
    fun stop() {
        runBlocking { socket.disconnect() }
        System.clearProperty(Hosts.PROPERTY)
        System.clearProperty(Hosts.SOCKET_PROPERTY)
        server.close()
    }

    @Test
    fun aPromptGivesAJobItsProgressAndAnImageServedAtItsUrl() = runBlocking {
        withTimeout(10_000) {
            socket.ensureConnected()
            assertTrue(ScopedStateWatcher(socket, scope)().isSuccess)
            val received = async { socket.messages.take(4).toList() }
            // A message that does not parse is dropped; the next one is still handled.
            assertTrue(socket.send("not json"))
            assertTrue(socket.send("""{"type":"text","text":"a cat","requestId":"r1"}"""))

            val messages = received.await()
            // Each message is handled in its own launch on the socket's scope, so their order may vary.
            val progress = messages.filterIsInstance<JsonResponse>()
            assertEquals(listOf(0.0, 50.0, 100.0), progress.map { it.progress }.sorted())
            val image = messages.filterIsInstance<ImageResponse>().single()
            assertEquals(progress.first().jobId, image.jobId)
            assertEquals("r1", image.requestId.value)

            val assets = h2Client()
            val bytes = assets.newCall(Request.Builder().url(Hosts.of(image.url)).build()).execute().use { it.body!!.bytes() }
            assertEquals(ImagineSocketStandIn.PLACEHOLDER.size, bytes.size)
        }
    }

    @Test
    fun aFailedConnectionIsReportedAsAnError() = runBlocking {
        System.setProperty(Hosts.SOCKET_PROPERTY, "http://127.0.0.1:1")
        socket.ensureConnected()
        val state = withTimeout(10_000) { socket.state.first { it is SocketConnectionState.Error } }
        assertTrue(state is SocketConnectionState.Error)
    }
}
