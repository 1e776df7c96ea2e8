package app.data

import tasks.ReviewTask

/** Task helpers. */
object CommonUtils {
    /** A task already completed with [result]. */
    @JvmStatic
    fun completedTask(result: Any?): ReviewTask = ReviewTask().apply { finish(result, null) }
}
