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

/**
 * Each kind expects a specific upstream and transform type; a mismatched pair only fails with
 * ClassCastException when collect runs.
 */
class FlowOperator(
    private val kind: Int,
    private val upstream: Any,
    private val transform: Any,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (upstream as app.flow2.E0_2).collect(ForwardingCollector(1, collector, transform as Function1<*, *>))

            // the upstream never completes normally
            1 -> (upstream as app.flow2.G0_2).collect(OperatorCollector(collector, transform as OperatorStep, 1))

            2 -> (upstream as qf.o0).x.collect(ForwardingCollector(5, collector, transform as EmitTransform))

            3 -> (upstream as app.flow2.C_2).collect(ForwardingCollector(6, collector, transform as EmitMapper))

            // re-collects the upstream while the predicate allows a retry
            4 -> {
                // attempt counts retries from 0: the first failure passes 0, the second 1. A null
                // cause ends the loop; a declined cause is rethrown unchanged.
                val predicate = transform as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    shallRetry = false
                    val cause = qf.x_2.h(upstream as Flow<Any?>, collector)
                    if (cause != null) {
                        if (predicate(collector, cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            throw cause
                        }
                    }
                } while (shallRetry)
            }

            // Kinds 5 and 6 differ only in the combiner wrapper; for both, upstream must be an
            // Array of flows.
            5 -> rf.c_2.a(qf.k0_2.x, qf.i0_2(null, transform as CombineFunction), collector, upstream as Array<Flow<Any?>>)

            6 -> rf.c_2.a(qf.k0_2.x, app.flow2.S_2(null, transform as ArrayCombiner), collector, upstream as Array<Flow<Any?>>)

            else -> (upstream as SourceFlow).collect(ForwardingCollector(10, collector, transform as EmitHandler))
        }
    }
}
