package app.settings;

import app.media.EventCollector;

public final class EmitContinuation extends Je.c_2 {
    public int label;
    public final EventCollector collector;
    public Object result;

    public EmitContinuation(EventCollector eventCollector, He.c_2 continuation) {
        super(continuation);
        this.collector = eventCollector;
    }

    /**
     * Records the resumed value, sets the sign bit of label, and resumes collector.emit with a
     * null value.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
