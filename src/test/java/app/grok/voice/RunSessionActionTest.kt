/*
 * Tests the voice session actions against the server from standInServer(), each on a
 * GrokVoiceController built by voiceController. RunSessionAction is checked for using the remote
 * voice config, for not starting again while a stop is in progress, and for restarting with vision
 * after onCameraToggle. ConnectVoiceAction is checked for stopping at a missing microphone
 * permission before any token is asked for. voiceController wires the controller with Unconfined
 * dispatchers, and after each test the server is closed and the Hosts property is cleared.
 */
package app.grok.voice

import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.answering
import app.ageverification.AgeStatus
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import app.analytics2.BillingOptions
import app.analytics2.GrokConfig
import app.analytics2.GrokVoiceRemoteConfig
import app.analytics2.VoiceOption
import io.livekit.android.room.Room
import app.chat2.ActiveConversationState
import app.grok.Hosts
import app.grok.voice.service.GrokVoiceServiceManager
import app.purchase.PurchaseHandler
import app.serialization.JsonProviderHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import voice.repo.VoiceRepository
import voice.repo.authInit
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RunSessionActionTest {
    private val server = standInServer()

    @After
    fun stop() {
        server.close()
        // System properties last for the whole JVM, so clearing this one keeps the next test from
        // seeing its value.
        System.clearProperty(Hosts.PROPERTY)
    }

    private fun controller(serviceManager: GrokVoiceServiceManager) = voiceController(serviceManager)

    /** The voice settings of the remote config reach the session: its voices are offered and its server joined. */
    @Test
    fun aStartedSessionOffersTheRemoteVoicesAndJoinsTheirServer() = runBlocking {
        // A single voice and a distinct server URL, so each can be traced to what the controller
        // offers and to the URL the room connects to.
        val remote = GrokVoiceRemoteConfig(voices = listOf(VoiceOption("eve", "Eve", "bright", "Speak brightly. ")), livekitServerUrl = "wss://voice.remote.example")
        val config = answering<BillingOptions>(remote)
        val controller = voiceController(GrokVoiceServiceManager(RuntimeEnvironment.getApplication()), config)

        RunSessionAction(controller)()

        assertEquals(listOf("eve"), controller.state.value.config.voices.map { it.id.value })
        // Room.connectedUrls belongs to the class rather than to one room, so only its latest
        // entry is checked.
        assertEquals("wss://voice.remote.example", Room.connectedUrls.last())
    }

    /** A session still disconnecting is not started again: no token is asked for and no room joined. */
    @Test
    fun aDisconnectingSessionIsNotStartedAgain() = runBlocking {
        val controller = controller(GrokVoiceServiceManager(RuntimeEnvironment.getApplication()))
        // A snapshot of rooms already connected, so only rooms joined during this test are
        // counted.
        val before = Room.connectedRooms.toSet()
        // Stopping before any session has started leaves the controller Disconnecting, which the
        // action must respect.
        controller.stop()

        RunSessionAction(controller)()

        assertEquals(ConnectionStatus.Disconnecting to null, controller.getConnectionStatus() to controller.state.value.token)
        assertEquals(emptySet<Room>(), Room.connectedRooms - before)
    }

    @Test
    fun turningTheCameraOnRestartsTheSessionWithVision() = runBlocking {
        val tracked = mutableListOf<Any?>()
        // Records every AnalyticsEvent passed to any Analytics method; every call returns null.
        val analytics = Proxy.newProxyInstance(Analytics::class.java.classLoader, arrayOf(Analytics::class.java)) { _, _, args ->
            tracked.addAll(args.orEmpty().filterIsInstance<AnalyticsEvent>()); null
        } as Analytics
        val controller = voiceController(GrokVoiceServiceManager(RuntimeEnvironment.getApplication()), analytics = analytics)
        RunSessionAction(controller)()
        // Kept so the restarted session's token can be told apart from the first one.
        val firstToken = controller.state.value.token

        // This LifecycleOwner throws if its lifecycle is read, so the toggle must not touch it on
        // this path.
        controller.onCameraToggle(object : LifecycleOwner { override val lifecycle get() = throw UnsupportedOperationException() })

        // The session restarts with vision on: a new token, connected again.
        val restarted = withTimeoutOrNull(10_000) {
            // Gives null after 10 s instead of throwing, so the camera and analytics checks still
            // run and assertNotNull reports the timeout last.
            controller.state.first { it.token != null && it.token != firstToken && it.connectionState == ConnectionState.Connected }
        }
        assertTrue(controller.state.value.cameraOn)
        assertTrue(AnalyticsEvent.VOICE_MODE_CAMERA_ENABLED in tracked)
        assertNotNull(restarted)
    }

    @Test
    fun connectingWithoutTheMicrophonePermissionAsksNoToken() = runBlocking {
        val controller = controller(GrokVoiceServiceManager(RuntimeEnvironment.getApplication()))

        // The test never grants RECORD_AUDIO, so the action stops at MissingPermission and the
        // token stays null.
        ConnectVoiceAction(controller)()

        assertEquals(ConnectionState.MissingPermission, controller.state.value.connectionState)
        assertEquals(null, controller.state.value.token)
    }
}

/** A voice controller over the stand-in server, its remote voice settings from [config]. */
internal fun voiceController(
    serviceManager: GrokVoiceServiceManager,
    config: app.analytics2.BillingOptions = GrokConfig(),
    camera: Any? = null,
    analytics: Analytics = answering<Analytics>(),
): GrokVoiceController {
    val app = RuntimeEnvironment.getApplication()
    // Each controller gets new clients and its own auth holder.
    val clients = standInClients()
    val auth = authInit(app, clients, analytics)
    // Unconfined runs the coroutines of the controller and the repository on the calling thread
    // until their first suspension.
    val scope = CoroutineScope(Dispatchers.Unconfined)
    val repository = VoiceRepository(app, clients, auth, analytics, config,
        object : PurchaseHandler {
            override suspend fun getAgeStatus() = AgeStatus.OVER_AGE
            override suspend fun verifyAge(age: Int) = AgeStatus.OVER_AGE
        }, scope, Dispatchers.Unconfined)
    // Shares the app, scope and dispatcher with the repository.
    return GrokVoiceController(app, scope, Dispatchers.Unconfined, analytics, repository, clients,
        ActiveConversationState(), credentials.CredentialsRepository(app, scope), serviceManager, camera, null, JsonProviderHolder.INSTANCE.get())
}
