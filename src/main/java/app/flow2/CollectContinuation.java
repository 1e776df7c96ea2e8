/*
 * Keeps the resumable state of MfaVerificationFailedState.collect. When the coroutine runtime
 * resumes it, invokeSuspend saves the result and re-enters collect with this object, passing null
 * as the collector argument.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final MfaVerificationFailedState source;
    public StreamCollector collector;
    public int label;
    public Object result;
    public Object value;

    public CollectContinuation(MfaVerificationFailedState source, Continuation $completion) {
        super($completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit as a flag and keeps the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.source.collect(null, this);
    }
}
