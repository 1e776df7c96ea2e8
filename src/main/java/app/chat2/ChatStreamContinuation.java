/*
 * Keeps ChatController.processImageFlags's values (the AddResponseResponse, the imageRequested
 * flag and the ContentContext) across a suspension, with label marking the resume point.
 */
package app.chat2;

import markdown.ContentContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pellevo.AddResponseResponse;

public final class ChatStreamContinuation extends ContinuationImpl {
    public AddResponseResponse response;
    public boolean imageRequested;
    public Object result;
    public ContentContext source;
    public int label;
    public final ChatController controller;

    public ChatStreamContinuation(ChatController chatController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = chatController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value, sets the sign bit of label and re-enters processImageFlags
        // with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.controller.processImageFlags(null, null, this);
    }
}
