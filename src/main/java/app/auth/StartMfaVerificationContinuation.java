/*
 * Carries a suspended startMfaVerification call on AnonAuthServiceImpl. Resuming records the
 * result, sets the top state bit and re-enters startMfaVerification with this continuation.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartMfaVerificationContinuation extends ContinuationImpl {
    public final AnonAuthServiceImpl service;
    public int state;
    public Object result;


    public StartMfaVerificationContinuation(AnonAuthServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.service.startMfaVerification(null, this);
    }
}
