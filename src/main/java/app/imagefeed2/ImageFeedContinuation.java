/*
 * The continuation frame for FeedCollector.applyImageTabState: it keeps the resumed result, a
 * label and saved locals, and on resume enters that method again with this frame.
 */
package app.imagefeed2;

import app.grok.HistoryViewModel;
import app.imagefeed.FeedCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageFeedContinuation extends ContinuationImpl {
    public boolean flag;
    public int label;
    public final FeedCollector owner;
    public Object result;
    public HistoryViewModel state;

    public ImageFeedContinuation(FeedCollector feedCollector, Continuation continuation) {
        super(continuation);
        this.owner = feedCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as resumed, so the method reuses this
        // frame instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyImageTabState(null, this);
    }
}
