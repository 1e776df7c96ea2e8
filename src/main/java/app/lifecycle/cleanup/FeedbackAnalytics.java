package app.lifecycle.cleanup;

import app.flow2.G0_2;

/**
 * dispose releases nothing here; the held flow stays usable after disposal.
 */
public final class FeedbackAnalytics implements Disposable {
    public final G0_2 flow;

    @Override // app.lifecycle.cleanup.Disposable
    public final void dispose() {
    }

    /**
     * Keeps the given flow as is, so it is shared with the caller.
     */
    public FeedbackAnalytics(G0_2 mutableStateFlow) {
        this.flow = mutableStateFlow;
    }
}
