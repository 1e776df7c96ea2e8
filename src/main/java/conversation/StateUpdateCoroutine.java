/*
 * Coroutine body that, for each conversation state it receives, copies the view model's current
 * state with the received streaming flag and stores the copy with compare-and-set. invoke builds a
 * new instance through create, which binds the received state to viewState, and then runs it to
 * completion at once, because the body never suspends.
 */
package conversation;

import app.chat2.GrokConversationState;
import kotlin.coroutines.Continuation;
import app.common2.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; holds the received state for the body to read.
     */
    public Object viewState;
    public final ConversationComponent viewModel;

    public StateUpdateCoroutine(ConversationComponent viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateUpdateCoroutine stateUpdateCoroutine =
                new StateUpdateCoroutine(this.viewModel, continuation);
        // The argument is stored on the new instance, not on this one, so each invocation has its
        // own state.
        stateUpdateCoroutine.viewState = obj;
        return stateUpdateCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StateUpdateCoroutine stateUpdateCoroutine =
                (StateUpdateCoroutine) create((GrokConversationState) obj, (Continuation) obj2);
        Unit unit = Unit.instance;
        // Runs the body directly; its result is dropped and Unit is returned.
        stateUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        GrokConversationState grokConversationState = (GrokConversationState) this.viewState;
        ConversationComponent viewModel = this.viewModel;

        KProperty[] kPropertyArr = null;
        Object obj = viewModel.getMutableState();

        // Compare-and-set loop: if another writer changed the state between the read and the
        // write, the copy is rebuilt from the newer value so that writer's change is kept.
        while (true) {
            MutableStateFlow mutable = (MutableStateFlow) obj;
            ConversationState conversationState = (ConversationState) mutable.getValue();
            // The received state's isStreaming is the only value taken from outside the current
            // state.
            ConversationState updated = ConversationState.copy(
                    conversationState, null, false, false, null,
                    false, false, null, grokConversationState.isStreaming(), null, false, 895
            );
            if (mutable.compareAndSet(conversationState, updated)) {
                return Unit.instance;
            }
        }
    }
}
