package app.teltadex

import android.content.Context
import app.analytics2.Analytics
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.grok.ClientHolder
import app.grok.Hosts
import app.imagegen.MediaLikeNetworkDataSource
import app.imagegen.NetworkDataSource
import app.result.ApiResultSuccess
import cache.ResultCache
import credentials.CredentialsRepository
import imageargs.PostId
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
class TeltaDexRepositoryTest {
    private val server = StandInServer.start().also { System.setProperty(Hosts.PROPERTY, it.url) }
    private val clients = ClientHolder(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics
    private val context = RuntimeEnvironment.getApplication() as Context
    private val credentials = CredentialsRepository(context, CoroutineScope(Dispatchers.Unconfined))
    private lateinit var auth: CoroutineContextHolder
    private val anon = AnonAuthServiceImpl(clients, analytics, { auth }, credentials)
    private val source = MediaLikeNetworkDataSource(clients, analytics, CoroutineContextHolder(context, credentials, analytics, anon).also { auth = it })
    private val scope = CoroutineScope(Dispatchers.Unconfined + SupervisorJob())

    @After
    fun stop() {
        scope.cancel()
        System.clearProperty(Hosts.PROPERTY)
        server.close()
    }

    @Test
    fun aLikedMediaIsListedUnderItsServerIdUntilUnliked() = runBlocking {
        val repo = TeltaDexRepository(scope, ResultCache(), source, NetworkDataSource(NetworkDataSource.ClientProvider(Provider { source })))
        val id = (repo.likePost("media-1", "a cat", null) as ApiResultSuccess<*>).value as PostId
        assertEquals(listOf(id), repo.likedPostsFlow.value.map { it.postId })

        repo.unlikePost(id)
        assertEquals(emptyList<PostId>(), repo.likedPostsFlow.value.map { it.postId })
    }

    @Test
    fun likesListedByTheServerShowUntilUnlikedHere() = runBlocking {
        val ids = listOf("m1", "m2").map { (source.likePost(it, null) as ApiResultSuccess<PostId>).value }
        val repo = TeltaDexRepository(scope, ResultCache(), source, NetworkDataSource(NetworkDataSource.ClientProvider(Provider { source })))
        // The repository loads the server's liked list when it is made.
        val listed = withTimeout(5_000) { repo.likedPostsFlow.first { it.isNotEmpty() } }
        assertEquals(ids.reversed(), listed.map { it.postId })

        repo.unlikePost(ids[0])
        assertEquals(listOf(ids[1]), repo.likedPostsFlow.value.map { it.postId })
    }
}
