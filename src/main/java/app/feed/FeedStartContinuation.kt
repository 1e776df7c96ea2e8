/*
 * Delegates session start to the controller's repository and suspends while it runs.
 */
package app.feed

suspend fun FeedController.startFeedSession() {
    repository.startSession()
}
