package app.feed

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/** Waits five seconds, then runs the scheduled disconnect. */
private suspend fun ImageFeedNetworkController.delayedRetry() {
    // If cancelled during the delay, the scheduled disconnect never runs.
    delay(5.seconds)
    runScheduledDisconnect()
}

/** The scheduled disconnect as a block launched in the controller's scope ([delayedRetry]). */
class DelayedRetryContinuation(
    private val controller: ImageFeedNetworkController,
    private val completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        controller.delayedRetry()
    }
}
