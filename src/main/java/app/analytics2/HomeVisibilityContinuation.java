/*
 * Holds the suspended state of the owner's syncSubscription; on resume it records the result, sets
 * the label's sign bit and calls syncSubscription again with itself.
 */
package app.analytics2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeVisibilityContinuation extends ContinuationImpl {
    public final GrokAnalyticsImpl owner;

    /**
     * Step index of the suspended method; its sign bit marks resumption.
     */
    public int label;

    public Object result;

    public HomeVisibilityContinuation(GrokAnalyticsImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncSubscription(this);
    }
}
