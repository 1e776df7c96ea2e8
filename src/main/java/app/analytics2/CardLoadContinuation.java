/*
 * Holds the suspended state of the owner's getSatisfactionScore; on resume it stores the result
 * and re-enters that method with this same continuation.
 */
package app.analytics2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardLoadContinuation extends ContinuationImpl {
    public final SatisfactionManager owner;

    public int label;

    public Object result;

    public CardLoadContinuation(SatisfactionManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks a resumed call, so the method reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSatisfactionScore(this);
    }
}
