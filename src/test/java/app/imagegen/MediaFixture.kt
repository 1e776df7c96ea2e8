package app.imagegen

import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.answering
import android.content.Context
import app.analytics2.Analytics
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.grok.Hosts
import credentials.CredentialsRepository
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment

/** What the image-feed tests share: the stand-in server, the clients pointed at it and the media source with its auth. */
class MediaFixture : Closeable {
    val server = standInServer()
    val clients = standInClients()
    val analytics = answering<Analytics>()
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
