package app.imagegen

import android.content.Context
import app.analytics2.Analytics
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.grok.ClientHolder
import app.grok.Hosts
import credentials.CredentialsRepository
import java.io.Closeable
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.robolectric.RuntimeEnvironment
import stubserver.StandInServer

/** What the image-feed tests share: the stand-in server, the clients pointed at it and the media source with its auth. */
class MediaFixture : Closeable {
    private val server = StandInServer.start().also { System.setProperty(Hosts.PROPERTY, it.url) }
    val clients = ClientHolder(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
    val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
    private val context = RuntimeEnvironment.getApplication() as Context
    private val credentials = CredentialsRepository(context, CoroutineScope(Dispatchers.Unconfined))
    lateinit var auth: CoroutineContextHolder
    private val anon = AnonAuthServiceImpl(clients, analytics, { auth }, credentials)
    val source = MediaLikeNetworkDataSource(clients, analytics, CoroutineContextHolder(context, credentials, analytics, anon).also { auth = it })

    /** Stops the server while the clients still point at it: every later call fails to connect. */
    fun stopServer() = server.close()

    override fun close() {
        System.clearProperty(Hosts.PROPERTY)
        server.close()
    }
}
