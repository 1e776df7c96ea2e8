package app.analytics2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refresh job FeedCollector kind 12 launches: runs the analytics setup again (identifies the
 * current user, then sends the events queued meanwhile), which clears isRefreshing when done.
 */
class ClearStateLambda(
    val analytics: GrokAnalyticsImpl,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        analytics.initializeWithLock(true)
    }
}
