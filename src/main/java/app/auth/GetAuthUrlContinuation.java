/*
 * Holds the suspended state of getAuthUrl on AnonAuthServiceImpl. Resuming stores the value, sets
 * the state's top bit and re-enters getAuthUrl with this continuation.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAuthUrlContinuation extends ContinuationImpl {
    public final AnonAuthServiceImpl service;
    public int state;
    public Object result;


    public GetAuthUrlContinuation(AnonAuthServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.service.getAuthUrl(null, this);
    }
}
