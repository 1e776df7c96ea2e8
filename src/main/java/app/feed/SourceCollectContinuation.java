package app.feed;

import app.util2.SharedHelper;

/**
 * Suspended state for SharedHelper.clearCallbacksSuspend; snapshot is kept across suspension,
 * label marks where to resume.
 */
public final class SourceCollectContinuation extends Je.c_2 {
    public wf.c_2 snapshot;
    public final SharedHelper source;
    public int label;
    public Object result;

    public SourceCollectContinuation(SharedHelper sharedHelper, Je.c_2 continuation) {
        super(continuation);
        this.source = sharedHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.source.clearCallbacksSuspend(this);
    }
}
