/*
 * Carries the suspended state for FlowUtils.collectCatching and adds an error slot. On resume it
 * stores the result, flags label and calls collectCatching again with three null arguments and
 * itself.
 */
package app.flow2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public int label;
    public Object result;
    public Throwable error;

    public ContinuationState(ContinuationImpl completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.collectCatching(null, null, null, this);
    }
}
