package app.imagegen

import android.content.Context
import app.analytics2.Analytics
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.grok.ClientHolder
import app.grok.Hosts
import credentials.CredentialsRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StandInServer

@RunWith(RobolectricTestRunner::class)
class MediaPostPagerTest {
    private val server = StandInServer.start().also { System.setProperty(Hosts.PROPERTY, it.url) }
    private val clients = ClientHolder(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
    private val context = RuntimeEnvironment.getApplication() as Context
    private val credentials = CredentialsRepository(context, CoroutineScope(Dispatchers.Unconfined))
    private lateinit var auth: CoroutineContextHolder
    private val anon = AnonAuthServiceImpl(clients, analytics, { auth }, credentials)
    private val source = MediaLikeNetworkDataSource(clients, analytics, CoroutineContextHolder(context, credentials, analytics, anon).also { auth = it })

    @After
    fun stop() {
        System.clearProperty(Hosts.PROPERTY)
        server.close()
    }

    @Test
    fun pagesThePublicFeedUntilTheLastPage() = runBlocking {
        for (i in 1..3) CreateMediaPostCall("p$i")(clients.mediaClient)
        val pager = MediaPostPager(source, 2)
        // Two pages of two and one; the third call finds no next cursor and fetches nothing.
        repeat(3) { pager.loadMore() }
        assertEquals(listOf("p3", "p2", "p1"), pager.state.first().map { it.prompt })
    }
}
