/*
 * A Disposable that keeps the MutableStateFlow given at construction. dispose does nothing, so the
 * flow is neither closed nor reset.
 */
package app.lifecycle.cleanup;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FeedbackAnalytics implements Disposable {
    public final MutableStateFlow flow;

    @Override // app.lifecycle.cleanup.Disposable
    public final void dispose() {
    }

    public FeedbackAnalytics(MutableStateFlow mutableStateFlow) {
        this.flow = mutableStateFlow;
    }
}
