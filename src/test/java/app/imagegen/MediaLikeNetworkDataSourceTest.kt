package app.imagegen

import app.analytics2.Analytics
import org.robolectric.RuntimeEnvironment
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import credentials.CredentialsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.content.Context
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.grok.ClientHolder
import app.grok.Hosts
import app.result.ApiResultError
import app.result.ApiResultSuccess
import imageargs.PostId
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevo.ListMediaPostsFilter
import pellevo.ListMediaPostsRequest
import pellevo.MediaPostSource
import stubserver.StandInServer
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MediaLikeNetworkDataSourceTest {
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

    private suspend fun likedIds() = clients.mediaClient.ListMediaPosts()
        .execute(ListMediaPostsRequest(filter = ListMediaPostsFilter(MediaPostSource.MEDIA_POST_SOURCE_LIKED)))
        .posts.map { it.id }

    @Test
    fun likingNewMediaCreatesAPostAndLikesItThenUnlikeRemovesIt() = runBlocking {
        val liked = source.likePost("media-1", null) as ApiResultSuccess<PostId>
        assertEquals(listOf(liked.value.value), likedIds())

        assertTrue(source.unlikePost(liked.value.value) is ApiResultSuccess)
        assertEquals(emptyList<String>(), likedIds())
    }

    @Test
    fun likingWithAnExistingPostIdCreatesNoPost() = runBlocking {
        val first = (source.likePost("media-1", null) as ApiResultSuccess<PostId>).value
        source.unlikePost(first.value)

        val again = source.likePost("media-1", first) as ApiResultSuccess<PostId>
        assertEquals(first, again.value)
        assertEquals(listOf(first.value), likedIds())
    }

    @Test
    fun unlikingAnUnknownPostIsAnError() = runBlocking {
        assertTrue(source.unlikePost("missing") is ApiResultError)
        assertTrue(source.likePost("media-1", PostId("missing")) is ApiResultError)
    }
}
