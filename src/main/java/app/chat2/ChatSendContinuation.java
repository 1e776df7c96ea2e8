/*
 * Holds the suspended state of ChatController.processStream for one controller: label records the
 * resume point and result the resumed value.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatSendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatController controller;

    public ChatSendContinuation(ChatController chatController, Continuation continuation) {
        super(continuation);
        this.controller = chatController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters processStream with a null item and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.controller.processStream(null, this);
    }
}
