/*
 * A single Flow whose collect behaviour is picked by kind; upstream and transform are cast to
 * whatever that branch expects. Kinds 0, 2 and 3 and the default wrap the downstream collector in
 * a ForwardingCollector with a mode number and the transform. Kind 1 uses an OperatorCollector,
 * kind 4 retries collection of the upstream, and kinds 5 and 6 combine an array of flows. If kind
 * does not match the types of upstream or transform, the failure is a ClassCastException at
 * collect time, not at construction.
 */
package flow.util

import app.collectors.ForwardingCollector
import app.combiners.ArrayCombiner
import app.functions.CombineFunction
import app.handlers.EmitHandler
import app.mappers.EmitMapper
import app.operators.OperatorCollector
import app.operators.OperatorStep
import app.sources.SourceFlow
import app.transforms.EmitTransform
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

class FlowOperator(
    private val kind: Int,
    private val upstream: Any,
    private val transform: Any,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (upstream as Flow<Any?>).collect(ForwardingCollector(1, collector, transform as Function1<*, *>))

            // the upstream never completes normally
            1 -> (upstream as app.flow2.MutableStateFlow).collect(OperatorCollector(collector, transform as OperatorStep, 1))

            2 -> (upstream as Flow<Any?>).collect(ForwardingCollector(5, collector, transform as EmitTransform))

            3 -> (upstream as Flow<Any?>).collect(ForwardingCollector(6, collector, transform as EmitMapper))

            // re-collects the upstream while the predicate allows a retry
            4 -> {
                val predicate = transform as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    shallRetry = false
                    // A null cause ends the loop, because shallRetry stays false.
                    val cause = catchCause(upstream as Flow<Any?>, collector)
                    if (cause != null) {
                        // attempt counts the retries already made. The first failure asks the
                        // predicate with 0; if it agrees, the next failure asks with 1. When the
                        // predicate refuses, the same cause is rethrown.
                        if (predicate(collector, cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            throw cause
                        }
                    }
                } while (shallRetry)
            }

            // Only the first three latest values reach the function, so the array needs at least
            // three flows.
            5 -> collector.emitAll(combine((upstream as Array<Flow<Any?>>).asList()) { (transform as CombineFunction)(it[0], it[1], it[2]) })

            // The whole array of latest values is passed, so the count of flows is not fixed here.
            6 -> collector.emitAll(combine((upstream as Array<Flow<Any?>>).asList()) { (transform as ArrayCombiner)(it) })

            else -> (upstream as SourceFlow).collect(ForwardingCollector(10, collector, transform as EmitHandler))
        }
    }
}
