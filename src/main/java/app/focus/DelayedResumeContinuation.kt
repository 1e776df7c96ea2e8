package app.focus

import kotlinx.coroutines.delay

class DelayedResumeContinuation(
    val duration: Long,
    val owner: CoroutineScopeHolder
) {
    // Waits the duration in two steps, then resumes the waiting continuation with a failure.
    suspend fun run() {
        // The two waits add up to the duration; a duration below 8 makes the first wait negative,
        // so it returns at once.
        delay(timeMillis = duration - 8L)
        delay(timeMillis = 8L)
        // Nothing is resumed when no continuation is set.
        owner.continuation?.resumeWith(Result.failure(hammerTime(duration)))
    }
}
