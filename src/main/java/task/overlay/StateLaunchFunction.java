/*
 * Suspend lambda that, when run with a coroutine scope, launches a TaskLoader for its owning
 * TaskOverlayComponent and completes at once without suspending.
 */
package task.overlay;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.context.CoroutineScopes;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class StateLaunchFunction extends SuspendLambda implements Function2<Object, Object, Object> {

   public final TaskOverlayComponent owner;

   public StateLaunchFunction(TaskOverlayComponent owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create builds a fresh copy bound to the same owner and the new completion, so each
      // invocation runs in its own frame.
      StateLaunchFunction block = (StateLaunchFunction) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      block.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resume value carries a failure, before any work starts.
      ResultKt.throwOnFailure(object);
      TaskOverlayComponent owner = this.owner;
      // Launches in owner.scope rather than in the scope given to invoke, which ties the loader to
      // the component.
      CoroutineScopes.launch(owner.scope, null, null, new TaskLoader(owner, null), 3);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object object, Continuation completion) {
      return new StateLaunchFunction(owner, completion);
   }
}
