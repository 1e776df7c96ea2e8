/*
 * Holds a suspended retry call on MfaVerificationFailedState. The count, timestamp and index
 * fields keep its numeric values across each pause. Resuming stores the result and calls retry
 * again with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedRetryContinuation extends ContinuationImpl {
    public final CoroutineContextHolder service;
    public int count;
    public long timestamp;
    public int index;
    public int state;
    public Object result;


    public TimedRetryContinuation(CoroutineContextHolder service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.service.retry(0, 0, 0L, this);
    }
}
