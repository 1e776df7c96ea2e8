/*
 * Holds the state of a suspended FlowMapper.emit call: on resumption invokeSuspend keeps the
 * resumed value in result, sets the label's sign bit and calls emit again with null and this
 * object.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.camera.provider.FlowMapper;

public final class SafeCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowMapper safeCollector;

    public SafeCollectContinuation(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.safeCollector = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.safeCollector.emit(null, this);
    }
}
