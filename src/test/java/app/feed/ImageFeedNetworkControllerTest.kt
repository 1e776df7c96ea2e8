/*
 * Checks that a feed that goes inactive and comes back within a few seconds leaves the shared
 * socket connected. The test wires one coroutine scope into the socket, the registry and the
 * controller. The test object itself is the registry's member, and its active flag is what the
 * test toggles.
 */
package app.feed

import android.net.ConnectivityManager
import ai.x.grok.until
import app.image.feed.SocketConnectionState
import app.imagefeed.websocket.ImageWebSocketRegistry
import app.socket.ContentContext
import app.socket.SharedSocket
import app.socket.SocketSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.Json
import network.Session
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageFeedNetworkControllerTest {
    /**
     * The SupervisorJob keeps one failed child from cancelling the others. The scope is cancelled
     * after each test, which stops whatever the socket, the registry and the controller launched
     * in it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() = scope.cancel()

    @Test
    fun theSocketStaysOpenWhenTheFeedIsBackWithinFiveSeconds() {
        val socket = SharedSocket(SocketSession(ContentContext(OkHttpClient()), Json), scope)
        val registry = ImageWebSocketRegistry(scope)
        val controller = ImageFeedNetworkController(
            Session(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!),
            scope, socket, registry,
        )
        registry.register(this)
        registry.setActive(this, true)
        // Polls until the controller reports a connection, so the forced state below is only
        // written after the controller has reacted to the first activation.
        until("the connect") { controller.connected }
        // The state is set by hand, so the assertion does not depend on a live server answering.
        socket.state.value = SocketConnectionState.Connected
        registry.setActive(this, false)
        // The feed is away for one second and then back; the check comes six seconds after it
        // first went inactive. Any close that was due up to five seconds after that point would
        // therefore have run before the assertion.
        Thread.sleep(1_000)
        registry.setActive(this, true)
        Thread.sleep(5_000)
        assertEquals(SocketConnectionState.Connected, socket.state.value)
    }
}
