/*
 * Holds the state of a suspended SharedHelper.clearCallbacksSuspend call, with snapshot keeping a
 * Mutex across the suspension; invokeSuspend stores the resumed value, flags the label and
 * re-enters that method.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.util2.SharedHelper;

public final class SourceCollectContinuation extends ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex snapshot;
    public final SharedHelper source;
    public int label;
    public Object result;

    public SourceCollectContinuation(SharedHelper sharedHelper, ContinuationImpl continuation) {
        super(continuation);
        this.source = sharedHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.source.clearCallbacksSuspend(this);
    }
}
