/*
 * Holds the suspended state of FlowMapper.emit between resumptions: label records where to resume
 * and result keeps the value delivered on resume.
 */
package app.chat2;

import app.camera.provider.FlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresetLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowMapper collector;

    public PresetLoadContinuation(FlowMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters emit with a null value and this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
