package app.collectors

import app.handlers.EmitHandler
import app.mappers.EmitMapper
import app.transforms.EmitTransform
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value on to [downstream] through [operation]; [kind] says what the operation is:
 * 1 a plain mapping, 5 a transform that emits itself, 6 a suspending mapping, any other a filter.
 */
class ForwardingCollector(
    private val kind: Int,
    private val downstream: FlowCollector<Any?>,
    private val operation: Any,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> downstream.emit((operation as (Any?) -> Any?)(value))
            5 -> (operation as EmitTransform)(downstream, value)
            6 -> downstream.emit((operation as EmitMapper)(value))
            else -> if ((operation as EmitHandler)(value)) downstream.emit(value)
        }
    }
}
