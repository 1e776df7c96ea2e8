/*
 * Exposes a MutableStateFlow as a Flow whose collection passes each state through a FlowMapper
 * wrapped around the downstream collector. The variant fixed at construction picks the code given
 * to that mapper.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.camera.provider.FlowMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowAdapter implements Flow {
    /**
     * Picks the FlowMapper code in collect; any int is accepted, because unmatched values take the
     * default branch.
     */
    public final int variant;
    public final MutableStateFlow stateFlow;

    // Reports suspension whatever the collection returns.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Variants 0, 1 and 2 give codes 8, 11 and 12; any other value, such as 3 or -1, uses 15.
        switch (this.variant) {
            case 0:
                // The value returned by the state flow's collect is not used in any branch.
                this.stateFlow.collect(new FlowMapper(flowCollector, 8), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.stateFlow.collect(new FlowMapper(flowCollector, 11), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                this.stateFlow.collect(new FlowMapper(flowCollector, 12), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.stateFlow.collect(new FlowMapper(flowCollector, 15), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }

    public FlowAdapter(MutableStateFlow stateFlow, int i) {
        this.variant = i;
        this.stateFlow = stateFlow;
    }
}
