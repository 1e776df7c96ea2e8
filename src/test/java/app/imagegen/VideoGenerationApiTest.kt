package app.imagegen

import android.content.Context
import app.analytics2.Analytics
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.grok.ClientHolder
import app.grok.Hosts
import app.result.ApiResultSuccess
import credentials.CredentialsRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.AddResponseResponse
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class VideoGenerationApiTest {
    private val server = StandInServer.start().also { System.setProperty(Hosts.PROPERTY, it.url) }
    private val clients = ClientHolder(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
    private val context = RuntimeEnvironment.getApplication() as Context
    private val credentials = CredentialsRepository(context, CoroutineScope(Dispatchers.Unconfined))
    private lateinit var auth: CoroutineContextHolder
    private val anon = AnonAuthServiceImpl(clients, analytics, { auth }, credentials)

    @After
    fun stop() {
        System.clearProperty(Hosts.PROPERTY)
        server.close()
    }

    @Test
    fun aVideoRequestStreamsItsStepsInANewConversation() = runBlocking {
        auth = CoroutineContextHolder(context, credentials, analytics, anon)
        val api = VideoGenerationApi(CoroutineScope(Dispatchers.Unconfined), clients, analytics, auth)
        val steps = api.createVideoGeneration("p1", "a cat", "normal", null, "hello").toList()
            .map { ((it as ApiResultSuccess<*>).value as AddResponseResponse).streaming_video_generation_response!!.progress }
        assertEquals(listOf(50, 100), steps)
    }
}
