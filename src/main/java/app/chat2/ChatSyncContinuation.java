/*
 * Keeps ChatController.applySuggestions's working values across a suspension: a set of ids, a
 * MutableStateFlowHolder, a pending value, a ConversationState snapshot and an
 * AddResponseResponse, with label marking the resume point.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;
import pellevo.AddResponseResponse;

import java.util.Set;

public final class ChatSyncContinuation extends ContinuationImpl {
    public Set ids;
    public MutableStateFlow source;
    public Object pending;
    public GrokConversationState snapshot;
    public AddResponseResponse response;
    public Object result;
    public int label;
    public final ChatController controller;

    public ChatSyncContinuation(ChatController chatController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = chatController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters applySuggestions with a null argument and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.controller.applySuggestions(null, this);
    }
}
