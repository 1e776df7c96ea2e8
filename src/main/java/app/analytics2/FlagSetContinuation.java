/*
 * Holds the suspended state of the owner's initializeWithLock, and its fields give that method
 * somewhere to keep a Mutex and a flag across a suspension.
 */
package app.analytics2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagSetContinuation extends ContinuationImpl {
    public final GrokAnalyticsImpl owner;

    public kotlinx.coroutines.sync.Mutex flow;

    public boolean flag;

    public int label;

    public Object result;

    public FlagSetContinuation(GrokAnalyticsImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit flags a resumed call before the method is re-entered with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initializeWithLock(false, this);
    }
}
