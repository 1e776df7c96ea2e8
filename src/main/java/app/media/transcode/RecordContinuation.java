/*
 * Holds the suspended state of ConfigHandler.record. Path and name keep its values across a
 * suspension, and result takes the value it resumes with.
 */
package app.media.transcode;

public final class RecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String path;
    public String name;
    public Object result;
    public int resumeState;
    public final ConfigHandler owner;

    public RecordContinuation(ConfigHandler configHandler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = configHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of resumeState flags re-entry. Record is then called with null arguments
        // and this object, so it reads from the fields.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.record(null, null, this);
    }
}
