/*
 * Writes a score into a preferences edit: the int position captured at construction is stored
 * under the owner's satisfactionScoreKey in the MutablePreferences each run receives. Each invoke
 * makes a copy through create, which carries the owner and position over and attaches the
 * preferences. It then runs the body straight through, because the body never suspends.
 */
package app.analytics2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IndexEmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SatisfactionManager owner;

    /**
     * Value stored as the score, so 4 writes 4 under the key; create copies it unchanged into
     * every instance it builds.
     */
    public final int position;

    public Object collector;

    public IndexEmitLambda(SatisfactionManager owner, int position, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object preferences, Object continuation) {
        IndexEmitLambda indexEmitLambda = (IndexEmitLambda) create((androidx.datastore.preferences.core.MutablePreferences) preferences, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        indexEmitLambda.invokeSuspend(unit);
        // Unit is returned whatever invokeSuspend yields, because the write completes before the
        // call returns.
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object preferences, Continuation continuation) {
        IndexEmitLambda indexEmitLambda = new IndexEmitLambda(this.owner, this.position, continuation);
        indexEmitLambda.collector = preferences;
        return indexEmitLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        ((androidx.datastore.preferences.core.MutablePreferences) this.collector).set(this.owner.getSatisfactionScoreKey(), new Integer(this.position));
        return Unit.INSTANCE;
    }
}
