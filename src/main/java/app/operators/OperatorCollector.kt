package app.operators

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies [step] to each value and emits the result to [downstream]; with [mode] 1 a null result
 * is dropped, with any other mode it is passed on.
 */
class OperatorCollector(
    private val downstream: FlowCollector<Any?>,
    private val step: OperatorStep,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = step(value)
        if (mode == 1 && result == null) return
        downstream.emit(result)
    }
}
