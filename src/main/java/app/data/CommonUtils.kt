package app.data

import core.ResultPair
import tasks.ReviewTask

/** Task and map helpers. */
object CommonUtils {
    /** A task already completed with [result]. */
    @JvmStatic
    fun completedTask(result: Any?): ReviewTask = ReviewTask().apply { finish(result, null) }

    /** A map of the one entry [pair] holds (first to second). */
    @JvmStatic
    fun <A, B> pairToMap(pair: ResultPair<A, B>): Map<A, B> = mapOf(pair.first to pair.second)
}
