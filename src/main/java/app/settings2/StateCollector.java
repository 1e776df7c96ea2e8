/*
 * Coroutine body that starts watching the session flow of the state's sessionStore. It passes that
 * flow, the state's own scope and a FeedCollector of kind 7 for the same state to
 * AppUtils.collectIn, then completes without suspending. The scope handed over is state.scope, not
 * the scope this body receives.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.imagefeed.FeedCollector;
import app.util.AppUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GrokComponent state;

    public StateCollector(GrokComponent grokComponent, Continuation continuation) {
        super(2, continuation);
        this.state = grokComponent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; only the state object is carried into the new instance.
        return new StateCollector(this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GrokComponent grokComponent = this.state;
        AppUtils.collectIn(grokComponent.sessionStore.sessionFlow, grokComponent.scope, new FeedCollector(7, grokComponent));
        return Unit.INSTANCE;
    }
}
