/*
 * Keeps ChatController.handleResponse's values, an AddResponseResponse and a ContentContext,
 * across a suspension, with label marking the resume point and result the resumed value.
 */
package app.chat2;

import markdown.ContentContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pellevo.AddResponseResponse;

public final class ChatResponseContinuation extends ContinuationImpl {
    public AddResponseResponse response;
    public Object result;
    public int label;
    public ContentContext source;
    public final ChatController controller;

    public ChatResponseContinuation(ChatController chatController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = chatController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of label and re-enters handleResponse with
        // null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.controller.handleResponse(null, null, this);
    }
}
