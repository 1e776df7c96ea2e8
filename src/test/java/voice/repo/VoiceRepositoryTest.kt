package voice.repo

import app.ageverification.AgeStatus
import app.analytics2.Analytics
import app.analytics2.GrokConfig
import app.auth.CoroutineContextHolder
import app.data.ConversationId
import app.grok.ClientHolder
import app.grok.Hosts
import app.grok.voice.SessionUpdate
import app.purchase.PurchaseHandler
import app.result.ApiResultError
import app.result.ApiResultSuccess
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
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
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class VoiceRepositoryTest {
    private val server = StandInServer.start().also { System.setProperty(Hosts.PROPERTY, it.url) }

    private val clients = ClientHolder(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
    private val repository = VoiceRepository(
        RuntimeEnvironment.getApplication(),
        clients,
        authInit(RuntimeEnvironment.getApplication(), clients, analytics),
        analytics,
        GrokConfig(),
        object : PurchaseHandler {
            override suspend fun getAgeStatus() = AgeStatus.OVER_AGE
            override suspend fun verifyAge(age: Int) = AgeStatus.OVER_AGE
        },
        kotlinx.coroutines.CoroutineScope(Dispatchers.Unconfined),
        Dispatchers.Unconfined,
    )

    @After
    fun stop() {
        server.close()
        System.clearProperty(Hosts.PROPERTY)
    }

    @Test
    fun voiceTokenIsFetchedFromTheServer() = runBlocking {
        val result = repository.getToken(null, SessionUpdate(voice = "Ara"), remainingRetries = 0)

        val token = (result as ApiResultSuccess).value
        assertTrue(token.token.startsWith("stand-in-token-"))
        assertTrue(!token.requestId.isNullOrEmpty())
    }

    @Test
    fun refusedConversationIsRetriedWithoutItOnlyWhileRetriesRemain() = runBlocking {
        val missing = ConversationId("missing")

        assertTrue(repository.getToken(missing, SessionUpdate(), remainingRetries = 1) is ApiResultSuccess)
        val refused = repository.getToken(missing, SessionUpdate(), remainingRetries = 0) as ApiResultError
        assertEquals(GrpcStatus.NOT_FOUND, (refused.error as GrpcException).grpcStatus)
    }

    @Test
    fun storedVoiceDefaultsToAraAndIsKept() = runBlocking {
        assertEquals(VoiceId("Ara"), repository.getVoiceId())
        repository.setVoiceId(VoiceId("eve"))
        assertEquals(VoiceId("eve"), repository.getVoiceId())
    }
}

/** The auth initialisation over [clients], its credentials kept in [context]. */
internal fun authInit(context: android.content.Context, clients: app.grok.ClientProvider, analytics: app.analytics2.Analytics): CoroutineContextHolder {
    val credentials = credentials.CredentialsRepository(context, kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined))
    lateinit var holder: CoroutineContextHolder
    holder = CoroutineContextHolder(context, credentials, analytics, app.auth.AnonAuthServiceImpl(clients, analytics, { holder }, credentials))
    return holder
}
