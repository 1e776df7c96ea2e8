/*
 * Sets the survey-seen flag inside a preferences edit: the owner's hasSeenSurveyKey is written as
 * true into the MutablePreferences the lambda is handed. The instance built with the owner serves
 * as a template. Each invoke makes a fresh copy through create, stores the preferences on it and
 * runs the body at once, since the body never suspends.
 */
package app.analytics2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanEmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SatisfactionManager owner;

    /**
     * Preferences being edited in this run; only copies made by create set it, so it is null on
     * the template.
     */
    public Object collector;

    public BooleanEmitLambda(SatisfactionManager owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object preferences, Object continuation) {
        BooleanEmitLambda booleanEmitLambda = (BooleanEmitLambda) create((androidx.datastore.preferences.core.MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; the write is finished before it returns, so Unit
        // is the whole outcome.
        booleanEmitLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object preferences, Continuation continuation) {
        BooleanEmitLambda booleanEmitLambda = new BooleanEmitLambda(this.owner, continuation);
        booleanEmitLambda.collector = preferences;
        return booleanEmitLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        ((androidx.datastore.preferences.core.MutablePreferences) this.collector).set(this.owner.getHasSeenSurveyKey(), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
