package app.feed

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/** Waits five seconds, then runs the scheduled disconnect. */
private suspend fun ImageFeedNetworkController.delayedRetry() {
    // If cancelled during the delay, the scheduled disconnect never runs.
    delay(5.seconds)
    runScheduledDisconnect()
}
