/*
 * Keeps the suspended state of ConfigState.download between resumptions. The block, path, options
 * and cacheKey fields exist to carry its values across a suspension, and result receives the value
 * it resumes with.
 */
package app.media.transcode;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Function1 block;
    public String path;
    public Map options;
    public String cacheKey;
    public Object result;
    public int resumeState;
    public final ConfigState owner;

    public DownloadContinuation(ConfigState configState, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = configState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of resumeState flags the re-entry. Download is then called with
        // null arguments and this object, so it must take its inputs from these fields.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.download(null, null, null, null, this);
    }
}
