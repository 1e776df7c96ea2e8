/*
 * Shows a long toast with the grok_credentials_failed text, using the Context held by the given
 * MfaVerificationFailedState. The block has no suspension point: create makes a copy bound to a
 * new continuation, and invoke runs that copy to the end and returns Unit.
 */
package app.auth;

import ai.x.grok.R;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GrokCredentialsFailedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineContextHolder service;


    public GrokCredentialsFailedToast(CoroutineContextHolder service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GrokCredentialsFailedToast(this.service, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast to app.context.A_2 and is not otherwise used. The fresh
        // copy runs the body, not this instance.
        GrokCredentialsFailedToast lambda = (GrokCredentialsFailedToast) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs on the incoming value before anything else. The toast is shown only if this call
        // returns normally.
        kotlin.ResultKt.throwOnFailure(obj);

        Context context = this.service.context;
        // Toast.makeText and show need a thread with a Looper, normally the main thread, so this
        // block must be run there.
        Toast.makeText(context, context.getString(R.string.grok_credentials_failed), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
