package app.feed;

import app.camera.provider.FlowMapper;

/**
 * Suspended state for FlowMapper.emit; label keeps the resume point, result the value resumed
 * with.
 */
public final class SafeCollectContinuation extends Je.c_2 {
    public int label;
    public Object result;
    public final FlowMapper safeCollector;

    public SafeCollectContinuation(FlowMapper flowMapper, He.c_2 continuation) {
        super(continuation);
        this.safeCollector = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.safeCollector.emit(null, this);
    }
}
