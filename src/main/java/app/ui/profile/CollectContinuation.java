package app.ui.profile;

import app.media.EventCollector;

public final class CollectContinuation extends Je.c_2 {
    public int label;
    public Object result;
    public final EventCollector this$0;

    public CollectContinuation(EventCollector eventCollector, He.c_2 continuation) {
        super(continuation);
        this.this$0 = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then re-enters emit with a null
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
