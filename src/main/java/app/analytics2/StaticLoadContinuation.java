/*
 * Holds the suspended state of initializeSession. That method is static on GrokAnalyticsImpl, so
 * on resume the owner is passed explicitly along with this continuation.
 */
package app.analytics2;

import app.grok.FeedResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StaticLoadContinuation extends ContinuationImpl {
    public final GrokAnalyticsImpl owner;

    public int label;

    public Object result;

    /**
     * Slot where the method can keep a FeedResult across a suspension.
     */
    public FeedResult request;

    public StaticLoadContinuation(GrokAnalyticsImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return GrokAnalyticsImpl.initializeSession(this.owner, this);
    }
}
