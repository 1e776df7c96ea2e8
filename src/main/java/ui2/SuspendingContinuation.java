/*
 * Continuation that lets FrameProcessor.process resume. It keeps the resumed result, a label and a
 * SurfaceWrapper slot between calls.
 */
package ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.surface.SurfaceWrapper;

public final class SuspendingContinuation extends ContinuationImpl {

    public SurfaceWrapper surfaceWrapper;

    public final FrameProcessor processor;

    public Object result;

    public int label;

    public SuspendingContinuation(FrameProcessor videoPlaybackUI, Continuation continuation) {
        super(continuation);
        this.processor = videoPlaybackUI;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set and the result stored before process is re-entered with a
        // null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(null, this);
    }
}
