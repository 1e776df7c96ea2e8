package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.camera.provider.FlowMapper;

import app.flow2.G0_2;

/**
 * Every variant collects the same stateFlow; only the FlowMapper mode changes: 0, 1, 2 give 8, 11,
 * 12, anything else 15.
 */
public final class FlowAdapter implements qf.h_2 {
    public final int variant;
    public final G0_2 stateFlow;

    // Reports suspension whatever the collection returns.
    @Override
    public final Object collect(qf.i_2 flowCollector, Continuation continuation) {
        switch (this.variant) {
            case 0:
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

    /**
     * The variant is the second argument, after the flow.
     */
    public FlowAdapter(G0_2 stateFlow, int i) {
        this.variant = i;
        this.stateFlow = stateFlow;
    }
}
