/*
 * Continuation frame for a suspended emit on a FlowEmitter. On resume it records the value, sets
 * the sign bit of label and calls upstream.emit again with itself.
 */
package flow.util;

import kotlin.coroutines.Continuation;

import app.flow.FlowEmitter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedEmitContinuation extends ContinuationImpl {

   public final FlowEmitter upstream;
   public int label;
   public Object result;

   public SharedEmitContinuation(FlowEmitter upstream, Continuation completion) {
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
