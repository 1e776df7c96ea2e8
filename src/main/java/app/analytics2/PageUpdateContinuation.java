/*
 * Holds the suspended state of the owner's identifyUser, with page and request slots where that
 * method can keep a UserProperties and a UserCredential across a suspension.
 */
package app.analytics2;

import app.grok.UserCredential;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageUpdateContinuation extends ContinuationImpl {
    public final GrokAnalyticsImpl owner;

    public UserProperties page;

    public int label;

    public Object result;

    public UserCredential request;

    public PageUpdateContinuation(GrokAnalyticsImpl owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a null first argument; the label's sign bit, set just above, is what
        // marks the call as a resume.
        return this.owner.identifyUser(null, this);
    }
}
