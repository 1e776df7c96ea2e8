package app.functions

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that hands each value on to [target] together with a value bound when it was made:
 * kind 5 emits the pair (value, bound).
 */
@Suppress("UNCHECKED_CAST")
class BoundCallback(private val kind: Int, private val target: Any?, private val bound: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> (target as FlowCollector<Any?>).emit(value to bound)
        }
    }
}
