/*
 * Holds a paused createAnonUser call on AnonAuthServiceImpl. Resuming it records the result, flags
 * the state and calls createAnonUser again with this object.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateAnonUserContinuation extends ContinuationImpl {
    public final AnonAuthServiceImpl service;

    /**
     * Keeps an lg.n_2 value alive across the suspension so the resumed call can use it.
     */
    public okio.ByteString session;

    public Object result;

    public int state;

    public CreateAnonUserContinuation(AnonAuthServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.service.createAnonUser(this);
    }
}
