/*
 * Serves as the resumable continuation for ChatViewModelNamesKt.refreshAttachmentState on a
 * ConversationComponent.
 */
package conversation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateContinuation extends ContinuationImpl {
    public MutableStateFlow state;
    public Object result;
    public ConversationState current;
    public Object value;
    public boolean started;
    public int label;
    public final ConversationComponent viewModel;

    public StateContinuation(ConversationComponent chatViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The result is stored and the top bit of label is set before re-entering
        // refreshAttachmentState with this same object and false. state, result, current and
        // started are never written in this class.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModelNamesKt.refreshAttachmentState(this.viewModel, false, this);
    }
}
