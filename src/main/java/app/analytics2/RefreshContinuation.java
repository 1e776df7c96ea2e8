/*
 * Holds the suspended state of the owner's flushPendingEvents; on resume it stores the result,
 * sets the label's sign bit and re-enters that method with itself.
 */
package app.analytics2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public final GrokAnalyticsImpl owner;

    /**
     * Step index of the suspended method; the sign bit marks resumption.
     */
    public int label;

    public Object result;

    public RefreshContinuation(GrokAnalyticsImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.flushPendingEvents(this);
    }
}
