/*
 * Holds the state of a suspended ImageFeedNetworkController.disconnect call, with snapshot keeping
 * a Mutex across the suspension; invokeSuspend stores the resumed value, flags the label and
 * re-enters disconnect with this object.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCollectContinuation extends ContinuationImpl {
    public final ImageFeedNetworkController repository;
    public kotlinx.coroutines.sync.Mutex snapshot;
    public int label;
    public Object result;

    public RepositoryCollectContinuation(ImageFeedNetworkController imageFeedNetworkController, Continuation continuation) {
        super(continuation);
        this.repository = imageFeedNetworkController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.repository.disconnect(this);
    }
}
