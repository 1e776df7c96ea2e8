/*
 * Coroutine body that writes each emitted FeedItem into the shared settings state flow of the
 * state object. The flow at state.mutableState is also written by ThemeVariantUpdater, so every
 * write goes through compareAndSet on a full copy of the current settings value.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.profile.data.FeedItem;

public final class ScreenStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the item passed to create, read once by invokeSuspend.
     */
    public Object value;
    public final GrokComponent state;

    public ScreenStateUpdater(GrokComponent grokComponent, Continuation continuation) {
        super(2, continuation);
        this.state = grokComponent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScreenStateUpdater screenStateUpdater = new ScreenStateUpdater(this.state, continuation);
        // The emitted item must be stored on the new instance because invokeSuspend is called with
        // Unit, not with the item.
        screenStateUpdater.value = obj;
        return screenStateUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to FeedItem, so emitting any other type fails here with
        // ClassCastException.
        return ((ScreenStateUpdater) create((FeedItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FeedItem screenInput = (FeedItem) this.value;
        MutableStateFlow mutableStateFlow = this.state.mutableState;
        // Retries until compareAndSet succeeds, so a concurrent update is not overwritten. Only
        // the second field, the screen input, is replaced
        // and the others are copied.
        do {
            // Each pass reads the current value afresh, so a retry copies the fields set by a
            // competing writer instead of the stale ones.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((GrokSettingsState) value).copy(((GrokSettingsState) value).getThemeVariant(), screenInput, ((GrokSettingsState) value).getSubscriptionStatus(), ((GrokSettingsState) value).isTestSubscriptionsEnabled(), ((GrokSettingsState) value).getSupportEnabled(), ((GrokSettingsState) value).getReportEnabled(), ((GrokSettingsState) value).isGrokHapticEnabled(), ((GrokSettingsState) value).isButtonHapticEnabled(), ((GrokSettingsState) value).isEditProfileEnabled(), ((GrokSettingsState) value).isSubscriptionUpsellEnabled())));
        return Unit.INSTANCE;
    }
}
