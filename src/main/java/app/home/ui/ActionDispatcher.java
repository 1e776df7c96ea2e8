/*
 * Zero-argument callback that sends one fixed image-feed event, chosen by kind, to the sink it was
 * built with, then returns Unit.
 */
package app.home.ui;

import app.grok.FeedCloseEvent;
import app.grok.FeedOpenEvent;
import app.grok.FeedRefreshEvent;
import app.grok.FeedRetryEvent;
import app.upload2.ImageFeedComponent;
import app.grok.ImageFeedEvent;
import app.grok.ImageFeedEventSink;

import kotlin.Unit;

public final class ActionDispatcher implements Se.a_2 {
    /**
     * 0 sends refresh, 1 retry, 2 open and 3 ImageFeedEvent; any other value, such as 4 or -1,
     * sends the close event.
     */
    public final int kind;
    public final ImageFeedEventSink stateHolder;

    public ActionDispatcher(ImageFeedEventSink eventSink, int kind) {
        this.kind = kind;
        this.stateHolder = eventSink;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ImageFeedComponent) this.stateHolder).onEvent(FeedRefreshEvent.INSTANCE);
                break;
            case 1:
                ((ImageFeedComponent) this.stateHolder).onEvent(FeedRetryEvent.INSTANCE);
                break;
            case 2:
                ((ImageFeedComponent) this.stateHolder).onEvent(FeedOpenEvent.INSTANCE);
                break;
            case 3:
                ((ImageFeedComponent) this.stateHolder).onEvent(ImageFeedEvent.INSTANCE);
                break;
            default:
                ((ImageFeedComponent) this.stateHolder).onEvent(FeedCloseEvent.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
