/*
 * Resumable state for FlowEmitter.collectSuspend. invokeSuspend stores the resumed value and sets
 * the sign bit of label as a flag. It then calls collectSuspend on the captured emitter again,
 * passing 0 and this continuation.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.FlowEmitter;

public final class ForwardContinuation extends ContinuationImpl {
    public final FlowEmitter emitter;
    public int label;
    public Object result;

    public ForwardContinuation(FlowEmitter emitter, Continuation $completion) {
        super($completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.collectSuspend(0, this);
    }
}
