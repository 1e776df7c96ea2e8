/*
 * Holds the state of a suspended SharedHelper.invokeAndRelease call, keeping a Mutex and a
 * Function0 supplier across the suspension; invokeSuspend stores the resumed value, flags the
 * label and re-enters invokeAndRelease with null and this object.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

import app.util2.SharedHelper;

public final class SourceLoadContinuation extends ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex snapshot;
    public Function0 supplier;
    public final SharedHelper source;
    public int label;
    public Object result;

    public SourceLoadContinuation(SharedHelper sharedHelper, ContinuationImpl continuation) {
        super(continuation);
        this.source = sharedHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.source.invokeAndRelease(null, this);
    }
}
