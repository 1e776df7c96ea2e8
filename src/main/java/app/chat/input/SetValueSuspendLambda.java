/*
 * A suspend block that writes a fixed boolean into a Compose MutableState and completes without
 * suspending. The state and value are captured. The create method copies them into a new instance
 * bound to the given continuation, and invoke builds that instance and runs its body at once.
 */
package app.chat.input;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;

public final class SetValueSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final boolean value;

    public SetValueSuspendLambda(Continuation continuation, MutableState state, boolean value) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.state = state;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetValueSuspendLambda(continuation, this.state, this.value);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetValueSuspendLambda lambda = (SetValueSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result is a failure, so in that case the state is never
        // written.
        ResultKt.throwOnFailure(obj);
        Boolean valueOf = Boolean.valueOf(this.value);
        this.state.setValue(valueOf);
        return Unit.INSTANCE;
    }
}
