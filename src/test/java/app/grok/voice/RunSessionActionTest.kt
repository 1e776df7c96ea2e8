package app.grok.voice

import app.ageverification.AgeStatus
import app.analytics2.Analytics
import app.analytics2.GrokConfig
import app.chat2.ActiveConversationState
import app.grok.ClientHolder
import app.grok.Hosts
import app.grok.voice.service.GrokVoiceServiceManager
import app.purchase.PurchaseHandler
import app.serialization.JsonProviderHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StandInServer
import voice.repo.VoiceRepository
import voice.repo.authInit
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RunSessionActionTest {
    private val server = StandInServer.start().also { System.setProperty(Hosts.PROPERTY, it.url) }

    @After
    fun stop() {
        server.close()
        System.clearProperty(Hosts.PROPERTY)
    }

    private fun controller(serviceManager: GrokVoiceServiceManager) = voiceController(serviceManager)

    @Test
    fun aStartedSessionHoldsTheServersTokenAndConnects() = runBlocking {
        val serviceManager = GrokVoiceServiceManager(RuntimeEnvironment.getApplication())
        val controller = controller(serviceManager)

        RunSessionAction(controller)()

        assertTrue(serviceManager.isRunning)
        assertTrue(controller.state.value.token!!.startsWith("stand-in-token-"))
        assertEquals(ConnectionState.Connected, controller.state.value.connectionState)
        assertEquals(ConnectionStatus.Ready, controller.getConnectionStatus())
        assertTrue(controller.state.value.timingStats.gotToken > 0)
    }

    @Test
    fun connectingWithoutTheMicrophonePermissionAsksNoToken() = runBlocking {
        val controller = controller(GrokVoiceServiceManager(RuntimeEnvironment.getApplication()))

        ConnectVoiceAction(controller)()

        assertEquals(ConnectionState.MissingPermission, controller.state.value.connectionState)
        assertEquals(null, controller.state.value.token)
    }
}

/** A voice controller over the stand-in server, its remote voice settings from [config]. */
internal fun voiceController(serviceManager: GrokVoiceServiceManager, config: app.analytics2.BillingOptions = GrokConfig(), camera: Any? = null): GrokVoiceController {
    val app = RuntimeEnvironment.getApplication()
    val clients = ClientHolder(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
    val analytics = Proxy.newProxyInstance(Analytics::class.java.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
    val auth = authInit(app, clients, analytics)
    val scope = CoroutineScope(Dispatchers.Unconfined)
    val repository = VoiceRepository(app, clients, auth, analytics, config,
        object : PurchaseHandler {
            override suspend fun getAgeStatus() = AgeStatus.OVER_AGE
            override suspend fun verifyAge(age: Int) = AgeStatus.OVER_AGE
        }, scope, Dispatchers.Unconfined)
    return GrokVoiceController(app, scope, Dispatchers.Unconfined, analytics, repository, clients,
        ActiveConversationState(), credentials.CredentialsRepository(app, scope), serviceManager, camera, null, JsonProviderHolder.INSTANCE.get())
}
