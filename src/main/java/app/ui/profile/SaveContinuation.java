/*
 * Continuation for UserProfileComponentImpl.submitEdit. On resume it stores the result, sets the
 * sign bit of label, and re-enters submitEdit with null arguments and itself.
 */
package app.ui.profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserProfileComponentImpl this$0;

    public SaveContinuation(UserProfileComponentImpl userProfileComponentImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userProfileComponentImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UserProfileComponentImpl.submitEdit(this.this$0, null, null, this);
    }
}
