/*
 * Carries the suspended state of getCurrentUser on AnonAuthServiceImpl. Resuming stores the
 * result, sets the state's top bit and calls getCurrentUser again with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetCurrentUserContinuation extends ContinuationImpl {
    public final AnonAuthServiceImpl service;
    public int state;
    public Object result;


    public GetCurrentUserContinuation(AnonAuthServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.service.getCurrentUser(this);
    }
}
