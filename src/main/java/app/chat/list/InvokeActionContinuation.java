/*
 * Coroutine body that calls a stored no-argument action once and completes without suspending.
 * ListItemComposable remembers one of these, built with a null continuation, as its load-more
 * effect block.
 */
package app.chat.list;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Effect body that runs the captured action once.
 */
public final class InvokeActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public InvokeActionContinuation(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeActionContinuation(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy bound to the given continuation runs the body straight away with Unit, so
        // every invoke calls the action again.
        InvokeActionContinuation continuation = (InvokeActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the action runs.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
