/*
 * Resumes a suspended SessionState.loadResult call. It stores the resume value, sets the sign bit
 * of label, calls loadResult again with itself, and wraps any finished value in a Result.
 */
package flow.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.adapter.SessionState;

import app.common2.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResultContinuation extends ContinuationImpl {
  public int label;

  public Object result;

  public SuspendResultContinuation(ContinuationImpl completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label = this.label | Integer.MIN_VALUE;
    Object outcome = SessionState.loadResult(null, null, this);
    // The suspension marker passes through unwrapped, so the caller can still tell that the call
    // suspended.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
  }
}
