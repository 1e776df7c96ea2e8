/*
 * Carries a suspended createSession call on AnonAuthServiceImpl. When resumed, it stores the
 * result and re-enters createSession with itself, so the call continues from the state saved here.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateSessionContinuation extends ContinuationImpl {
    public final AnonAuthServiceImpl service;
    public int state;
    public Object result;


    public CreateSessionContinuation(AnonAuthServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the low bits. For example, state 1 becomes 0x80000001, which
        // is negative as an int.
        this.state |= 0x80000000;
        return this.service.createSession(null, null, this);
    }
}
