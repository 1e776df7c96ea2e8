/*
 * Tests TeltaDexRepository's liked-post list against a media fixture that runs a server and its
 * data source. Each test builds a repository on an unconfined, supervised scope; @After cancels
 * that scope and then closes the fixture. The tests read likedPostsFlow directly after each call,
 * which checks that the list has changed by the time the call returns. serverLiked asks the server
 * for its own liked ids, to show what the repository actually sent.
 */
package app.teltadex

import org.junit.runner.RunWith
import app.imagegen.MediaFixture
import app.imagegen.NetworkDataSource
import app.result.ApiResultError
import app.result.ApiResultSuccess
import cache.ResultCache
import imageargs.PostId
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import pellevo.ListMediaPostsFilter
import pellevo.ListMediaPostsRequest
import pellevo.MediaPostSource
import org.junit.Test
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeltaDexRepositoryTest {
    private val fixture = MediaFixture()
    /**
     * Unconfined runs work that the repository launches at once on the caller's thread.
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + SupervisorJob())

    @After
    fun stop() {
        scope.cancel()
        fixture.close()
    }

    private suspend fun serverLiked() = fixture.clients.mediaClient.ListMediaPosts()
        .execute(ListMediaPostsRequest(filter = ListMediaPostsFilter(MediaPostSource.MEDIA_POST_SOURCE_LIKED))).posts.map { it.id }

    @Test
    fun aLikedMediaIsListedUnderItsServerIdUntilUnliked() = runBlocking {
        val repo = TeltaDexRepository(scope, ResultCache(), fixture.source, NetworkDataSource(NetworkDataSource.ClientProvider(Provider { fixture.source })))
        // Liking media that has no post yet returns the post id from the server, and that id is
        // then the only one listed.
        val id = (repo.likePost("media-1", "a cat", null) as ApiResultSuccess<*>).value as PostId
        assertEquals(listOf(id), repo.likedPostsFlow.value.map { it.postId })

        // Unliking by that id empties the list.
        repo.unlikePost(id)
        assertEquals(emptyList<PostId>(), repo.likedPostsFlow.value.map { it.postId })
    }

    @Test
    fun likesListedByTheServerShowUntilUnlikedHere() = runBlocking {
        // Both likes go straight to the data source before the repository exists, so only the
        // server knows of them.
        val ids = listOf("m1", "m2").map { (fixture.source.likePost(it, null) as ApiResultSuccess<PostId>).value }
        val repo = TeltaDexRepository(scope, ResultCache(), fixture.source, NetworkDataSource(NetworkDataSource.ClientProvider(Provider { fixture.source })))
        // The repository loads the server's liked list when it is made.
        val listed = withTimeout(5_000) { repo.likedPostsFlow.first { it.isNotEmpty() } }
        // The list comes back in reverse like order: m2's id first, then m1's.
        assertEquals(ids.reversed(), listed.map { it.postId })

        repo.unlikePost(ids[0])
        assertEquals(listOf(ids[1]), repo.likedPostsFlow.value.map { it.postId })
        // The unlike reached the server too, so the server's liked list now holds only m2's id.
        assertEquals(listOf(ids[1].value), serverLiked())
    }

    /** A like of media with no post yet that cannot reach the server leaves nothing listed. */
    @Test
    fun aFailedLikeOfMediaWithoutAPostIsNotListed() = runBlocking {
        val repo = TeltaDexRepository(scope, ResultCache(), fixture.source, NetworkDataSource(NetworkDataSource.ClientProvider(Provider { fixture.source })))
        // With the server stopped, the like cannot reach it.
        fixture.stopServer()

        // The failed like returns an error, and nothing stays listed.
        assertTrue(repo.likePost("media-1", "a cat", null) is ApiResultError)
        assertEquals(emptyList<PostId>(), repo.likedPostsFlow.value.map { it.postId })
    }

    /**
     * An unlike of a post still under its local id (its like not yet answered) hides it at once,
     * waits for the server id and unlikes that post on the server; a local id no like is waiting
     * for is skipped.
     */
    @Test
    fun anUnlikeDuringTheLikeWaitsForTheServerIdThenUnlikesIt() = runBlocking {
        val repo = TeltaDexRepository(scope, ResultCache(), fixture.source, NetworkDataSource(NetworkDataSource.ClientProvider(Provider { fixture.source })))
        // UNDISPATCHED runs likePost up to its first suspension at once, so its local entry is
        // listed before the server answers.
        val like = async(start = CoroutineStart.UNDISPATCHED) { repo.likePost("media-1", "a cat", null) }
        val local = repo.likedPostsFlow.value.single().postId
        // Until the server's id arrives, the entry is listed under an id with the LocalMedia_
        // prefix.
        assertTrue(local.value.startsWith("LocalMedia_"))

        // No like is waiting for this local id, so the unlike changes nothing.
        repo.unlikePost(PostId("LocalMedia_unknown"))
        assertEquals(listOf(local), repo.likedPostsFlow.value.map { it.postId })

        // This unlike hides the entry at once. After the like returns success, neither the list
        // nor the server holds the post.
        repo.unlikePost(local)
        assertTrue(like.await() is ApiResultSuccess<*>)
        assertEquals(emptyList<PostId>(), repo.likedPostsFlow.value)
        assertEquals(emptyList<String>(), serverLiked())
    }
}
