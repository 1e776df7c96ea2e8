/*
 * Holds the state of a suspended EventCollector.emit call: on resumption invokeSuspend keeps the
 * resumed value in result, sets the label's sign bit and calls emit again with null and this
 * object, so the call continues from here.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.media.EventCollector;

public final class EmitSixContinuation extends ContinuationImpl {
    public final EventCollector collector;
    public int label;
    public Object result;

    public EmitSixContinuation(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.collector = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
