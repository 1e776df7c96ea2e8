/*
 * Coroutine body that marks a captured progress target as complete by setting its value to 1.0,
 * and returns Unit without ever suspending.
 */
package app.richtext;

import Ce.E_2;
import He.c_2;
import Je.j_2;
import W2.b0_2;
import W2.i0_2;
import kotlin.jvm.functions.Function2;
import app.context.A_2;

public final class ProgressSuspendLambda extends j_2 implements Function2 {
    public final b0_2 $progressTarget;

    public ProgressSuspendLambda(b0_2 progressTarget, c_2 continuation) {
        super(2, continuation);
        this.$progressTarget = progressTarget;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ProgressSuspendLambda(this.$progressTarget, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the given continuation and runs it
        // directly, so separate runs share no state.
        ProgressSuspendLambda progressSuspendLambda = (ProgressSuspendLambda) create((A_2) obj, (c_2) obj2);
        E_2 unit = E_2.a;
        progressSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ie.a_2 coroutineSingletons = Ie.a_2.COROUTINE_SUSPENDED;
        q5.a_2.H(obj);
        b0_2 progressTarget = this.$progressTarget;
        progressTarget.getClass();
        ((i0_2) progressTarget).g(1.0f);
        return E_2.a;
    }
}
