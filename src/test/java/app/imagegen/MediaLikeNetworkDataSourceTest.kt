/*
 * Checks MediaLikeNetworkDataSource against the local server from MediaFixture. Liking media with
 * an existing post id reuses that post instead of creating another, and unliking or re-liking an
 * unknown post gives an ApiResultError. The fixture is closed after each test.
 */
package app.imagegen

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.result.ApiResultError
import app.result.ApiResultSuccess
import imageargs.PostId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pellevo.ListMediaPostsFilter
import pellevo.ListMediaPostsRequest
import pellevo.MediaPostSource

@RunWith(RobolectricTestRunner::class)
class MediaLikeNetworkDataSourceTest {
    private val fixture = MediaFixture()

    @After
    fun stop() {
        fixture.close()
    }

    /**
     * Reads the server's liked posts directly through the media client, independent of the source
     * under test.
     */
    private suspend fun likedIds() = fixture.clients.mediaClient.ListMediaPosts()
        .execute(ListMediaPostsRequest(filter = ListMediaPostsFilter(MediaPostSource.MEDIA_POST_SOURCE_LIKED)))
        .posts.map { it.id }

    @Test
    fun likingWithAnExistingPostIdCreatesNoPost() = runBlocking {
        // Liking with no post id creates a post; it is then unliked so the next like has to revive
        // it.
        val first = (fixture.source.likePost("media-1", null) as ApiResultSuccess<PostId>).value
        fixture.source.unlikePost(first.value)

        val again = fixture.source.likePost("media-1", first) as ApiResultSuccess<PostId>
        assertEquals(first, again.value)
        // The liked list holds only the first post, so no second post was made.
        assertEquals(listOf(first.value), likedIds())
    }

    @Test
    fun unlikingAnUnknownPostIsAnError() = runBlocking {
        assertTrue(fixture.source.unlikePost("missing") is ApiResultError)
        assertTrue(fixture.source.likePost("media-1", PostId("missing")) is ApiResultError)
    }
}
