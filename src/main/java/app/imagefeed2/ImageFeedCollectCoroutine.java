/*
 * A coroutine body that runs for each collected value: when the value is a CancelledState, it
 * clears focus on the held focus manager. create stores the collected value in a fresh copy, and
 * invoke runs that copy's body once with Unit, returning Unit without suspending.
 */
package app.imagefeed2;

import androidx.compose.ui.focus.FocusManager;

import kotlin.ResultKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ImageFeedCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final FocusManager service;

    public ImageFeedCollectCoroutine(FocusManager profileForm, Continuation continuation) {
        super(2, continuation);
        this.service = profileForm;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        ImageFeedCollectCoroutine imageFeedCollectCoroutine = new ImageFeedCollectCoroutine(this.service, continuation);
        imageFeedCollectCoroutine.value = obj;
        return imageFeedCollectCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        ImageFeedCollectCoroutine imageFeedCollectCoroutine = (ImageFeedCollectCoroutine) create((CancelledState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        imageFeedCollectCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast comes before the check, so a value of another type throws ClassCastException. A
        // null value passes the cast, fails the instanceof test and reaches the exception below.
        if (((CancelledState) this.value) instanceof CancelledState) {
            // Passing false means focus is cleared without forcing it.
            this.service.clearFocus(false);
            return Unit.INSTANCE;
        }
        // This line is reached only when the collected value is null.
        throw new NoWhenBranchMatchedException();
    }
}
