package app.feed;

import app.util2.SharedHelper;

/**
 * Suspended state for SharedHelper.invokeAndRelease; snapshot and supplier are kept across
 * suspension, label marks the resume point.
 */
public final class SourceLoadContinuation extends Je.c_2 {
    public wf.c_2 snapshot;
    public Se.a_2 supplier;
    public final SharedHelper source;
    public int label;
    public Object result;

    public SourceLoadContinuation(SharedHelper sharedHelper, Je.c_2 continuation) {
        super(continuation);
        this.source = sharedHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.source.invokeAndRelease(null, this);
    }
}
