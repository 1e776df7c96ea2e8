/*
 * Coroutine body that marks a captured progress target as complete by setting its value to 1.0,
 * and returns Unit without ever suspending.
 */
package app.richtext;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableFloatState $progressTarget;

    public ProgressSuspendLambda(MutableFloatState progressTarget, Continuation continuation) {
        super(2, continuation);
        this.$progressTarget = progressTarget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressSuspendLambda(this.$progressTarget, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the given continuation and runs it
        // directly, so separate runs share no state.
        ProgressSuspendLambda progressSuspendLambda = (ProgressSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        progressSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableFloatState progressTarget = this.$progressTarget;
        progressTarget.getClass();
        progressTarget.setFloatValue(1.0f);
        return Unit.INSTANCE;
    }
}
