package app.feed

import app.image.feed.FeedGroupId
import app.image.feed.JobId

/**
 * Registers the job ids of all items after the first [FeedController.pendingCount] entries
 * (group prompts included) with the repository, then loads the page for [query].
 */
suspend fun FeedController.loadFeedPage(query: String) {
    val tail = pendingCount
    val repo = repository
    // With a count of zero, nothing is registered and pendingCount stays as it is.
    if (tail > 0) {
        val groups = repo.state.value
        val newTail = mutableMapOf<FeedGroupId, MutableList<JobId>>()
        var count = 0
        for (group in groups) {
            // A prompt takes one position ahead of its items. With tail 2, a prompt and three
            // items give counts 1, 2, 3, so only the third item is registered.
            if (group.prompt != null) count++
            for (item in group.items) {
                if (count > tail) {
                    val key = group.id
                    newTail.getOrPut(key) { mutableListOf() }.add(JobId(item.jobId))
                }
                count++
            }
        }
        if (newTail.isNotEmpty()) {
            repo.setJobIds(newTail)
        }
        // Reset so the next page load does not register the same items again.
        pendingCount = 0
    }
    repo.loadPage(query, false)
}
