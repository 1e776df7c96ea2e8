/*
 * Resume frame for AppHelpers.awaitFirstReadyResult. It stores the resumed value, sets the sign
 * bit of label and calls that function again with itself; source is a slot for a
 * CoroutineScopeHolder.
 */
package app.continuation;

import kotlin.coroutines.Continuation;

import app.focus.CoroutineScopeHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ui3.AppHelpers;

public final class ContinuationState extends ContinuationImpl {

    public int label;
    public Object result;
    public CoroutineScopeHolder source;


    public ContinuationState(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return AppHelpers.awaitFirstReadyResult(null, this);
    }
}
