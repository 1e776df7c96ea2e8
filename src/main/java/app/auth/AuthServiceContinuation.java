package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthServiceContinuation extends ContinuationImpl {
    public final CoroutineContextHolder service;
    public int state;
    public Object result;


    public AuthServiceContinuation(CoroutineContextHolder service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.service.authenticate(null, this);
    }
}
