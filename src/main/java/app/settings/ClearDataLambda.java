package app.settings;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataControlsComponent owner;

    public ClearDataLambda(DataControlsComponent dataControlsComponent, Continuation continuation) {
        super(2, continuation);
        this.owner = dataControlsComponent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearDataLambda(this.owner, continuation);
    }

    /**
     * Each call builds a fresh instance, runs it with Unit, and always returns Unit, whatever
     * invokeSuspend yields.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearDataLambda clearDataLambda = (ClearDataLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearDataLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * throwOnFailure(obj) runs first. owner.backAction.primary (the screen's back callback) must
     * be a no-argument function, or the cast throws.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((Function0) this.owner.backAction.getPrimary()).invoke();
        return Unit.INSTANCE;
    }
}
