/*
 * Points the shared socket at a host set through a system property and checks that a failed
 * connection shows up as an Error state. The socket and its scope are built for each test
 * instance. @After disconnects and clears the property so that later tests see the default host.
 */
package app.socket

import app.grok.Hosts
import app.image.feed.SocketConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

class SharedSocketTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val socket = SharedSocket(SocketSession(ContentContext(OkHttpClient()), Json), scope)

    @After
    fun stop() {
        runBlocking { socket.disconnect() }
        System.clearProperty(Hosts.SOCKET_PROPERTY)
    }

    @Test
    fun aFailedConnectionIsReportedAsAnError() = runBlocking {
        // Port 1 on loopback has nothing listening here, so the connection attempt fails.
        System.setProperty(Hosts.SOCKET_PROPERTY, "http://127.0.0.1:1")
        socket.ensureConnected()
        // The failure arrives on the Default-dispatcher scope, so the test waits up to ten seconds
        // for the first Error in the state flow.
        val state = withTimeout(10_000) { socket.state.first { it is SocketConnectionState.Error } }
        assertTrue(state is SocketConnectionState.Error)
    }
}
