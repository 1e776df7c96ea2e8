/*
 * Continuation for the suspending ChatViewModel.loadState: on resumption it stores the result and
 * calls loadState again with itself, so loadState can continue from the step recorded in label.
 */
package app.imagefeed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
   public final ChatViewModel owner;
   public Object result;
   public int label;

   public StateContinuation(ChatViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumed call before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      return ChatViewModel.loadState(this.owner, this);
   }
}
