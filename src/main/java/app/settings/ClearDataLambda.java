package app.settings;

import Ce.E_2;

import He.c_2;

import Je.j_2;

import app.dorvotra.FunctionReferenceAdapter;

import kotlin.jvm.functions.Function2;

import app.context.A_2;

public final class ClearDataLambda extends j_2 implements Function2 {
    public final DataControlsComponent owner;

    public ClearDataLambda(DataControlsComponent dataControlsComponent, c_2 continuation) {
        super(2, continuation);
        this.owner = dataControlsComponent;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new ClearDataLambda(this.owner, continuation);
    }

    /**
     * Each call builds a fresh instance, runs it with E_2.a, and always returns E_2.a, whatever
     * invokeSuspend yields.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearDataLambda clearDataLambda = (ClearDataLambda) create((A_2) obj, (c_2) obj2);
        E_2 unit = E_2.a;
        clearDataLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * H(obj) runs first. owner.output.dependencies must be a FunctionReferenceAdapter, or the cast
     * throws.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Ie.a_2 coroutineSingletons = Ie.a_2.COROUTINE_SUSPENDED;
        q5.a_2.H(obj);
        ((FunctionReferenceAdapter) this.owner.output.dependencies).invoke();
        return E_2.a;
    }
}
