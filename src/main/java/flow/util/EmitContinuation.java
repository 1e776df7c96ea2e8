/*
 * Continuation frame for a suspended emit on a RefreshResult. On resume it records the value, sets
 * the sign bit of label and calls upstream.emit again with itself.
 */
package flow.util;

import app.callbacks.RefreshResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

   public final RefreshResult upstream;
   public int label;
   public Object result;

   public EmitContinuation(RefreshResult upstream, Continuation completion) {
      super(completion);
      this.upstream = upstream;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      return this.upstream.emit(null, this);
   }
}
