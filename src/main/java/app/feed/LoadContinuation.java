/*
 * Holds the state of a suspended FeatureFlagsLoader.loadFlags call, with the three booleans kept
 * across the suspension; invokeSuspend stores the resumed value, flags the label and re-enters
 * loadFlags with this object.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public boolean isCancelled;
    public boolean isDone;
    public boolean isLoaded;
    public final FeatureFlagsLoader owner;
    public int label;
    public Object result;

    public LoadContinuation(FeatureFlagsLoader featureFlagsLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = featureFlagsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFlags(this);
    }
}
