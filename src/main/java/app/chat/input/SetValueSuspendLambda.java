package app.chat.input;

import W2.e0_2;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes a fixed Boolean into a state holder and never suspends.
 */
public final class SetValueSuspendLambda extends Je.j_2 implements Function2 {
    public final e0_2 state;
    public final boolean value;

    public SetValueSuspendLambda(He.c_2 continuation, e0_2 state, boolean value) {
        super(2, continuation);
        this.state = state;
        this.value = value;
    }

    @Override
    public final He.c_2 create(Object obj, He.c_2 continuation) {
        return new SetValueSuspendLambda(continuation, this.state, this.value);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetValueSuspendLambda lambda = (SetValueSuspendLambda) create((app.context.A_2) obj, (He.c_2) obj2);
        Ce.E_2 unit = Ce.E_2.a;
        // Runs the body at once and always returns the unit value, ignoring the body's result.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ie.a_2 suspended = Ie.a_2.COROUTINE_SUSPENDED;
        q5.a_2.H(obj);
        Boolean valueOf = Boolean.valueOf(this.value);
        this.state.setValue(valueOf);
        return Ce.E_2.a;
    }
}
