/*
 * Resume frame for a suspended FlowCollector.emit call.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public final FlowCollector collector;
    public Object result;

    public EmitContinuation(FlowCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.collector = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value the coroutine resumed with, so the re-entered emit can read it.
        this.result = obj;
        // Sets the sign bit of label before calling back in. The lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the emitted value on every resume, with this frame as the continuation.
        return this.collector.emit(null, this);
    }
}
