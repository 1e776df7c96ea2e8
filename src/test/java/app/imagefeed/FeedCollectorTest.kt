/*
 * Builds a VideoGenerationRepository over the real auth, media-like, TeltaDex and API objects, all
 * on an Unconfined scope. It then emits a page of posts to a FeedCollector. Of two liked posts,
 * only the one carrying a finished video should land in the repository's status map, as a
 * completed entry.
 */
package app.imagefeed

import ai.x.grok.answering
import android.content.Context
import app.analytics2.Analytics
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.grok.ClientHolder
import app.image.feed.MediaPost2
import app.image.feed.VideoGenerationState
import app.image.result.VideoGenerationResult
import app.imagegen.MediaLikeNetworkDataSource
import app.imagegen.NetworkDataSource
import app.imagegen.VideoGenerationApi
import app.imagegen.VideoGenerationRepository
import app.teltadex.TeltaDexRepository
import app.videogen.VideoGenerationCompleted
import cache.ResultCache
import credentials.CredentialsRepository
import imageargs.PostId
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedCollectorTest {
    /** Kind 11: the repository's liked-posts job moves each finished video into its status map. */
    @Test
    fun finishedVideosOfLikedPostsReachTheStatusFlow() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val analytics = answering<Analytics>()
        val clients = ClientHolder(OkHttpClient())
        val credentials = CredentialsRepository(context, scope)
        // lateinit breaks the cycle: the anonymous auth service receives a lambda returning the
        // holder it is itself passed into, and reads it only later.
        lateinit var auth: CoroutineContextHolder
        auth = CoroutineContextHolder(context, credentials, analytics, AnonAuthServiceImpl(clients, analytics, { auth }, credentials))
        val likes = MediaLikeNetworkDataSource(clients, analytics, auth)
        // The NetworkDataSource's client provider hands back the same media-like source, so both
        // paths share one auth holder.
        val teltaDex = TeltaDexRepository(scope, ResultCache(), likes, NetworkDataSource(NetworkDataSource.ClientProvider(Provider { likes })))
        val repository = VideoGenerationRepository(VideoGenerationApi(scope, clients, analytics, auth), scope, Dispatchers.Unconfined, teltaDex, analytics)
        val video = VideoGenerationState("v1", "https://assets.example/v1.mp4", emptyList(), null, "https://assets.example/i1.jpg")

        // p1 carries a present video result and p2 has none, so only p1 should appear in the map.
        FeedCollector(11, repository).emit(listOf(
            MediaPost2(PostId("p1"), "a cat", "", null, true, VideoGenerationResult.Present(video)),
            MediaPost2(PostId("p2"), "a dog", "", null, true, null),
        ))

        assertEquals(mapOf("p1" to VideoGenerationCompleted(video)), repository.statusFlow.value)
    }
}
