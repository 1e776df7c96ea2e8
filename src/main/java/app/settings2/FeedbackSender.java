/*
 * Coroutine body that records one analytics event carrying a feedback text. It captures the state
 * object and the text, and each run calls the state's authStore.logEvent with the
 * SETTINGS_FEEDBACK event and a single-entry map under the key "text_feedback".
 */
package app.settings2;

import app.analytics2.Analytics;
import app.analytics2.AnalyticsEvent;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.data.CommonUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import core.ResultPair;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class FeedbackSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GrokComponent state;
    public final String text;

    public FeedbackSender(GrokComponent grokComponent, String str, Continuation continuation) {
        super(2, continuation);
        this.state = grokComponent;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch needs its own instance, so the captured state and text are copied into it
        // and the scope argument is not kept.
        return new FeedbackSender(this.state, this.text, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FeedbackSender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, in which case no event is logged.
        ResultKt.throwOnFailure(obj);
        this.state.authStore.logEvent(AnalyticsEvent.SETTINGS_FEEDBACK, CommonUtils.pairToMap(new ResultPair("text_feedback", this.text)));
        // There is no suspension point, so the event is sent and the coroutine completes in a
        // single step.
        return Unit.INSTANCE;
    }
}
