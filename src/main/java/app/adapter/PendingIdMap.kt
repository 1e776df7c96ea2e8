package app.adapter

import imageargs.PostId
import kotlin.time.Duration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout as withTimeLimit

/**
 * Local post ids mapped to the server ids they get later: a null value marks a mapping still
 * awaited. [delegate] holds the whole map, so callers may change it with compareAndSet.
 */
class PendingIdMap(initialCapacity: Int) {
    val delegate = MutableStateFlow<Map<PostId, PostId?>>(HashMap(initialCapacity))

    /** Sets [key]'s server id, or marks it awaited when [value] is null. */
    fun putEntry(key: PostId, value: PostId?) {
        delegate.update { it + (key to value) }
    }

    /**
     * Suspends until [key] has a server id and gives it, or fails with the timeout once [timeout]
     * has passed without one.
     */
    suspend fun withTimeout(key: PostId, timeout: Duration): Result<PostId> =
        try {
            Result.success(withTimeLimit(timeout) { delegate.first { it[key] != null }.getValue(key)!! })
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        }
}
