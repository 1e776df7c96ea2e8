/*
 * Wraps a Function1 in a coroutine body. When run, the body passes OnLoadMoreMedia.INSTANCE to the
 * callback once and finishes without suspending.
 */
package app.chat.list;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Effect body that sends {@link ImageFeedAction#INSTANCE} to the callback once.
 */
public final class InstanceActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the body was resumed with is a failure. Otherwise the single
        // callback call follows and Unit is returned.
        ResultKt.throwOnFailure(obj);
        OnLoadMoreMedia action = OnLoadMoreMedia.INSTANCE;
        this.callback.invoke(action);
        return Unit.INSTANCE;
    }

    public InstanceActionContinuation(Function1 function1, Continuation continuation) {
        // Arity 2 matches the scope-plus-continuation shape of invoke.
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstanceActionContinuation(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs its body directly with Unit,
        // so the callback fires on every invoke call.
        InstanceActionContinuation continuation = (InstanceActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }
}
