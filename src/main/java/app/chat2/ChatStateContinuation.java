/*
 * Keeps ChatController.mapError's working values (conversation id, parent response id, error
 * message, retry flag and error) across a suspension, with label marking the resume point.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatStateContinuation extends ContinuationImpl {
    public String conversationId;
    public String parentResponseId;
    public String errorMessage;
    public boolean retryable;
    public Throwable error;
    public Object result;
    public int label;
    public final ChatController controller;

    public ChatStateContinuation(ChatController chatController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = chatController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of label and re-enters mapError with a null
        // argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.controller.mapError(null, this);
    }
}
