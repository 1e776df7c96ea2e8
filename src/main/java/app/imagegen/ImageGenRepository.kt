package app.imagegen

import app.image.feed.FeedGroup
import app.image.feed.FeedGroupId
import app.image.feed.JobId
import app.image.feed.Visibility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The image feed controller's source (app/feed/FeedController): the feed's groups, the image
 * socket's connection as the feed shows it, and the session and paging calls the controller's
 * jobs make.
 */
interface ImageGenRepository {
    /** The feed's groups, in the order the feed shows them. */
    val state: StateFlow<List<FeedGroup>>

    fun visibilityEvents(): Flow<Visibility>

    /** Registers, per group, the jobs of the items the feed has not shown yet. */
    fun setJobIds(jobIds: Map<FeedGroupId, List<JobId>>)

    /** Loads the next page for [query]; with [refresh] the feed starts again from its first page. */
    suspend fun loadPage(query: String, refresh: Boolean)

    suspend fun refreshSession()

    suspend fun startSession()
}
