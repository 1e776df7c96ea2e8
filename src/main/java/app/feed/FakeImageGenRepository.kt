package app.feed

import app.image.feed.FeedGroup
import app.image.feed.FeedGroupId
import app.image.feed.ImageFeedItem
import app.image.feed.JobId
import app.image.feed.Visibility
import app.imagegen.ImageGenRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The repository of a feed opened to show a single media (FeedController): one group of
 * [totalDummyItems] placeholder items and no connection; sessions and paging do nothing.
 */
class FakeImageGenRepository(totalDummyItems: Int) : ImageGenRepository {
    override val state: StateFlow<List<FeedGroup>> = MutableStateFlow(
        listOf(FeedGroup(FeedGroupId("FAKE_FEED_GROUP"), null, List(totalDummyItems) { ImageFeedItem(prompt = "", jobId = "fake-$it") })),
    )

    override fun visibilityEvents(): Flow<Visibility> = emptyFlow()

    override fun setJobIds(jobIds: Map<FeedGroupId, List<JobId>>) {}

    override suspend fun loadPage(query: String, refresh: Boolean) {}

    override suspend fun refreshSession() {}

    override suspend fun startSession() {}
}
