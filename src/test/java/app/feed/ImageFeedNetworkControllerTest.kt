package app.feed

import ai.x.grok.signInTestUser
import ai.x.grok.GrokApplication
import ai.x.grok.main.ActivityGraph
import ai.x.grok.main.GrokActivity
import ai.x.grok.until
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import app.component.GrokComponentWrapper
import app.image.feed.SocketConnectionState
import app.socket.SharedSocket
import app.upload2.ImageFeedComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation.ChildInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StandInServer

/** The image feed's network controller (the user graph's networkController), from the start's imagine link. */
@RunWith(RobolectricTestRunner::class)
class ImageFeedNetworkControllerTest {
    private lateinit var server: StandInServer

    @Before
    fun startServers() {
        server = StandInServer.start()
        System.setProperty("grok.host", server.url)
        System.setProperty("grok.socket.host", server.socketUrl)
    }

    @After
    fun stopServers() = server.close()

    /** While the feed is shown, the network coming back is a reconnection trigger: the image socket connects (ConnectLoop). */
    @Test
    fun theNetworkComingBackWhileTheFeedIsShownConnectsTheImageSocket() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        signInTestUser()
        val activity = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/imagine"))).setup().get()
        val launched = activity.slot.value.child!!.instance as ChildInstance
        assertTrue((launched.root as GrokComponentWrapper).grokComponent.stateValue.value.active.instance is ImageFeedComponent)
        val socket = (launched.activityGraph as ActivityGraph).parentGraph.sharedSocketManager.get() as SharedSocket
        // The feed's reconnection triggers first take the network as it is (no internet yet; debounced 500 ms).
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(SocketConnectionState.Disconnected, socket.state.value)

        // The device's default network, with internet, becomes available (the callbacks the app registered with the system).
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork!!
        val internet = ShadowNetworkCapabilities.newInstance().also { Shadows.shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        Shadows.shadowOf(connectivity).setNetworkCapabilities(network, internet)
        Shadows.shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }

        until("socket connected after the network came back") { socket.state.value == SocketConnectionState.Connected }
    }
}
