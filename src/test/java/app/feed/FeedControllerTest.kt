/*
 * Checks FeedController's single-media feed: its first group leads with skeleton items, and a
 * group emitted later keeps only the first item per image.
 */
package app.feed

import app.image.feed.FeedGroup
import app.image.feed.FeedGroupId
import app.image.feed.ImageFeedItem
import app.image.result.LikedMediaPostsResult
import app.imagegen.ImageGenRepositoryFactory
import feedui.FeedDependencies
import imageargs.GrokImageFeedSeedConfig
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import media.ImageAsset
import org.junit.Assert.assertEquals
import org.junit.Test

class FeedControllerTest {
    /**
     * The cast and !! fail the test if the feed result is of another kind or holds no groups.
     */
    private fun groups(controller: FeedController) = (controller.feedState.value.feedGroupsResult as LikedMediaPostsResult).value!!

    @Test
    fun lastGroupLeadsWithSkeletonsAndRepeatedImagesAreDropped() = runBlocking {
        // All seven FeedDependencies providers return null.
        val none = Provider<Any?> { null }
        val controller = FeedController(
            GrokImageFeedSeedConfig(displaySingleMedia = true),
            ImageGenRepositoryFactory(FeedDependencies(none, none, none, none, none, none, none)),
            Dispatchers.Unconfined,
        )
        // The single-media feed's nine items come in behind six skeletons.
        val first = groups(controller).single().items
        // Six skeletons plus nine items give 15; the skeleton ids start at "dummy-0".
        assertEquals(15, first.size)
        assertEquals("dummy-0", first[0].jobId)

        val image = ImageAsset(url = "https://assets.example/a.jpg")
        val item = ImageFeedItem(image = image, prompt = "a cat", jobId = "1")
        // Both items share one image, so the one with jobId "2" is dropped, and the skeletons are
        // gone once this real group arrives.
        FeedStateCollector(controller, 0).emit(listOf(FeedGroup(FeedGroupId("PRESET_FEED_GROUP"), null, listOf(item, item.copy(jobId = "2")))))
        assertEquals(listOf("1"), groups(controller).single().items.map { it.jobId })
        controller.dispose()
    }
}
