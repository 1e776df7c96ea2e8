/*
 * Coroutine body that checks the captured ConfigGroup: if it is a GrokVoiceController, the body
 * syncs the ProfileForm and then binds the ProfileFormState. For any other ConfigGroup it does
 * nothing. It runs to completion without suspending, and each invoke works on a fresh copy made by
 * create.
 */
package app.home.ui;

import app.grok.ConfigGroup;
import app.grok.GrokVoiceController;
import app.profile.ProfileForm;
import app.profile.ProfileFormState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConversationSyncEffect extends SuspendLambda implements Function2 {
    public final ConfigGroup state;
    public final ProfileForm uiState;
    public final ProfileFormState viewModel;

    public ConversationSyncEffect(ConfigGroup configGroup, ProfileForm profileForm, ProfileFormState profileFormState, Continuation continuation) {
        super(2, continuation);
        this.state = configGroup;
        this.uiState = profileForm;
        this.viewModel = profileFormState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object scope, Continuation continuation) {
        // The scope argument is not kept; only the three captured objects are copied into the new
        // instance.
        return new ConversationSyncEffect(this.state, this.uiState, this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        ConversationSyncEffect conversationSyncEffect = (ConversationSyncEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        conversationSyncEffect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        q5.a_2.H(value);
        // This instance check on the concrete type decides everything, and a null state also fails
        // it, so nothing runs.
        if (this.state instanceof GrokVoiceController) {
            // The form's fields are synced before the form state is bound, always in this order.
            ProfileForm.syncFields(this.uiState);
            ProfileFormState.bind(this.viewModel);
        }
        return Unit.INSTANCE;
    }
}
