package app.feed

/**
 * This only delegates to the repository, and its exceptions reach the caller.
 */
private suspend fun FeedController.refreshFeedSession() {
    repository.refreshSession()
}
