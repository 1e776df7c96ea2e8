/*
 * Reads the current value of a MutableStateFlow on each call. Kind 0 casts it to ConversationState
 * and any other kind to ImageFeedViewState, so a flow holding the other type fails with
 * ClassCastException.
 */
package conversation;

import app.imagefeed.events.ImageFeedViewState;

public final class StateValueGetter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;

    public StateValueGetter(kotlinx.coroutines.flow.MutableStateFlow stateFlow, int kind) {
        this.kind = kind;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (ConversationState) this.stateFlow.getValue();
            default:
                return (ImageFeedViewState) this.stateFlow.getValue();
        }
    }
}
