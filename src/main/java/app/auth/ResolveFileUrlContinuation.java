/*
 * Carries a paused resolveFileUrl call on AnonAuthServiceImpl. Resuming it stores the result, sets
 * the top state bit and calls resolveFileUrl again.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveFileUrlContinuation extends ContinuationImpl {
    public final AnonAuthServiceImpl service;
    public int state;
    public Object result;


    public ResolveFileUrlContinuation(AnonAuthServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        // Like the other service methods, resolveFileUrl takes the continuation as its last
        // argument.
        return this.service.resolveFileUrl(null, null, this);
    }
}
