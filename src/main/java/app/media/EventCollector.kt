package app.media

import app.result.ApiResultSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value of a collected flow to its target, chosen by kind: 14 wraps each value of a
 * streamed call as an ApiResultSuccess for the call's collector; the other kinds hand the value to
 * their target collector as it is.
 */
@Suppress("UNCHECKED_CAST")
class EventCollector(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            14 -> (target as FlowCollector<Any?>).emit(ApiResultSuccess(value))
            else -> (target as FlowCollector<Any?>).emit(value)
        }
    }
}
