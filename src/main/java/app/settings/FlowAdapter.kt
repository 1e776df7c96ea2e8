/*
 * A Flow whose collect behaviour is chosen by kind. Kinds 0 to 5 collect a wrapped source and
 * forward each value through a ForwardingCollector tagged with a distinct number. Kind 6 collects
 * with a collector that may end collection early. Kind 7 runs a three-argument function against
 * the downstream collector inside a new coroutine. No state is kept between collections, so each
 * collect call starts again from source.
 */
package app.settings

import collectors.ForwardingCollector
import collectors.SourceFlow
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.flow2.H_2
import app.flow2.m0
import app.flow2.o0
import snapshots.SnapshotSource

class FlowAdapter : Flow<Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val source: Any?

    constructor(source: Flow<*>, kind: Int) {
        this.kind = kind
        this.source = source
    }

    /**
     * The first constructor should get kinds 0 to 6, because collect sends every other kind down
     * the function path.
     */
    constructor(function: Function3<*, *, *, *>) {
        kind = 7
        source = function
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as o0).x.collect(ForwardingCollector(collector, 9))
            1 -> (source as m0).collect(ForwardingCollector(collector, 12))
            2 -> (source as SourceFlow).collect(ForwardingCollector(collector, 17))
            3 -> (source as FlowAdapter).collect(ForwardingCollector(collector, 21))
            4 -> (source as SnapshotSource).collect(ForwardingCollector(collector, 22))
            5 -> (source as rf.p_2).collect(ForwardingCollector(collector, 24))
            6 -> {
                // The abort thrown for this owner ends the collection normally.
                val owner = Any()
                val result = Ref.ObjectRef<Any?>()
                try {
                    (source as H_2).collect(B6.z_2(result, collector, owner, 7))
                } catch (e: rf.a_2) {
                    // Only an abort carrying this call's own owner is swallowed; aborts from
                    // anywhere else keep propagating.
                    if (e.x !== owner) throw e
                }
            }
            else -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                // Runs the block in its own scope around the downstream collector.
                val block = rf.z_2(source as Function3<*, *, *, *>, collector, null)
                val coroutine = rf.y_2(continuation, continuation.context)
                val outcome = De.I_2.C(coroutine, true, coroutine, block)
                // A finished result becomes Unit, while the suspension marker is returned as is so
                // the caller stays suspended until resumed.
                if (outcome !== COROUTINE_SUSPENDED) Unit else outcome
            }
        }
    }
}
