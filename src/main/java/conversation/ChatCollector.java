/*
 * Flow collector whose kind picks the reaction. Kind 0 receives soft-deleted conversations and
 * calls sendMessage(null, false) on the view model when the deleted id matches the current
 * conversation. Any other kind receives live updates and stores each one in the view model's
 * conversation state. emit never suspends and always returns Unit.
 */
package conversation;

import app.chat2.GrokConversationState;
import app.common2.Unit;
import app.conversation.SoftDeletedConversation;
import app.data.ConversationId;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import permission.CameraPermissionState;
import kotlin.reflect.KProperty;

public final class ChatCollector implements FlowCollector {
    public final int kind;
    public final ConversationComponent viewModel;

    public ChatCollector(ConversationComponent viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation c) {
        Unit unit = Unit.instance;
        final ConversationComponent component = this.viewModel;
        switch (this.kind) {
            case 0:
                SoftDeletedConversation deletedConversation = (SoftDeletedConversation) obj;
                KProperty[] kPropertyArr = null;
                // Reads the current conversation from the model selector flow's state at the
                // moment of emission.
                GrokConversationState grokConversationState =
                        (GrokConversationState) component.getConversationState().getStateHolder().getValue();
                ConversationId conversationId = grokConversationState.getConversationId();
                String str = conversationId != null ? conversationId.getValue() : null;
                // A null current id never matches, so nothing is sent before a conversation id
                // exists.
                if (str != null && str.equals(deletedConversation.getId().getValue())) {
                    component.sendMessage(null, false);
                }

                return unit;
            default:
                // The cast checks the type, but the value is kept as Object for the copy call.
                Object obj2 = (CameraPermissionState) obj;

                // update the underlying state
                Object mutableState = component.getMutableState();
                // Compare-and-set loop: when another writer changed the state between the read and
                // the write, it retries from the latest value, so concurrent updates are not lost.
                while (true) {
                    MutableStateFlow mutable = (MutableStateFlow) mutableState;

                    Object value2 = mutable.getValue();
                    ConversationState state = (ConversationState) value2;

                    // Copies the state with the live update placed in its slot.
                    ConversationState copied =
                            ConversationState.copy(state, null, false, false, null, false, false, null, false, (CameraPermissionState) obj2,
                            false, 767);
                    if (mutable.compareAndSet(value2, copied)) {
                        return unit;
                    }
                }
        }
    }
}
