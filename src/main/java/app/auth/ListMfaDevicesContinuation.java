/*
 * Holds a suspended listMfaDevices call on AnonAuthServiceImpl. When resumed, it records the
 * result, flags the state with its top bit and re-enters listMfaDevices.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListMfaDevicesContinuation extends ContinuationImpl {
    public final AnonAuthServiceImpl service;
    public int state;
    public Object result;


    public ListMfaDevicesContinuation(AnonAuthServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.service.listMfaDevices(this);
    }
}
