package conversation;

import app.imagefeed.events.ImageFeedViewState;

/**
 * Returns the flow's current value. kind 0 expects a ConversationState and any other kind an
 * ImageFeedViewState; any other type throws ClassCastException.
 */
public final class StateValueGetter implements Se.a_2 {
    public final int kind;
    public final app.flow2.G0_2 stateFlow;

    public StateValueGetter(app.flow2.G0_2 stateFlow, int kind) {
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
