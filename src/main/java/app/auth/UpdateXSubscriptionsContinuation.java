/*
 * Holds a paused updateXSubscriptions call on AnonAuthServiceImpl. When resumed, it stores the
 * result, marks the state's top bit and re-enters updateXSubscriptions with itself.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateXSubscriptionsContinuation extends ContinuationImpl {
    public final AnonAuthServiceImpl service;
    public int state;
    public Object result;


    public UpdateXSubscriptionsContinuation(AnonAuthServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.service.updateXSubscriptions(this);
    }
}
