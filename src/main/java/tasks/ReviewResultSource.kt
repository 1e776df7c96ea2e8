package tasks

import keys.CacheKey
import java.util.concurrent.CancellationException

/** The maker of a [task] completed by hand; cancelling [token] fails the task if still open. */
class ReviewResultSource(token: CacheKey?) {
    @JvmField val task = ReviewTask()

    init {
        token?.onCancel { task.finish(null, CancellationException("Task was cancelled")) }
    }

    fun trySetResult(value: Any?): Boolean = task.finish(value, null)

    fun trySetError(error: Throwable): Boolean = task.finish(null, error)
}
