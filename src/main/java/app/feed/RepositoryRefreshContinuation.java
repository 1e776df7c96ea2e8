/*
 * Holds the state of a suspended ImageFeedNetworkController.runScheduledDisconnect call, with
 * cursor keeping a Mutex across the suspension; invokeSuspend stores the resumed value, flags the
 * label and re-enters that method with this object.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryRefreshContinuation extends ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex cursor;
    public final ImageFeedNetworkController repository;
    public int label;
    public Object result;

    public RepositoryRefreshContinuation(ImageFeedNetworkController imageFeedNetworkController, ContinuationImpl continuation) {
        super(continuation);
        this.repository = imageFeedNetworkController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.runScheduledDisconnect(this);
    }
}
