/*
 * Coroutine body of a tasks page's load: asks the repository for the user's tasks and puts them in
 * the page's state. A failed load keeps what the page showed.
 */
package task.overlay;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine state machine: label 0 is the first run, and label 1 is the resume after tasks()
 * suspended.
 */
public final class TaskLoader extends SuspendLambda implements Function2<Object, Object, Object> {

   public final TaskOverlayComponent owner;
   public int label;

   public TaskLoader(TaskOverlayComponent owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call creates a fresh instance, so label starts at 0.
      return ((TaskLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         if (label == 0) {
            ResultKt.throwOnFailure(result);
            label = 1;
            result = owner.getRepository().tasks(this);
            // On suspension the marker is returned; invokeSuspend is called again later with the
            // repository's result and label 1.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return result;
            }
         } else {
            // On resume, a failed result is rethrown here and lands in the catch.
            ResultKt.throwOnFailure(result);
         }
         // The loaded list replaces the whole page state.
         owner.getState().setValue(new TaskOverlayState((List) result));
      } catch (Exception e) {
         // Cancellation is rethrown so the coroutine stops; any other exception is dropped here.
         if (e instanceof java.util.concurrent.CancellationException) {
            throw e;
         }
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object object, Continuation completion) {
      return new TaskLoader(owner, completion);
   }
}
