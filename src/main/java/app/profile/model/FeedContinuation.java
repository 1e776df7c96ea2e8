/*
 * Resumption state for FlowMapper.emit. label and result hold progress between suspensions, and
 * invokeSuspend re-enters emit, passing this object so that emit can pick up where it stopped.
 */
package app.profile.model;

import app.camera.provider.FlowMapper;

public final class FeedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowMapper flowMapper;
    public int label;

    public Object result;

    public FeedContinuation(FlowMapper flowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flowMapper = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the value the coroutine was resumed with, so that emit can read it after
        // re-entry.
        this.result = result;
        // Marks the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        // The value passed is null because emit takes its real input from this continuation, not
        // from the argument.
        return this.flowMapper.emit(null, this);
    }
}
