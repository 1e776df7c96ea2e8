/*
 * Fetches a file through ConfigState.fetchFile for the captured key and options, hands it to the
 * captured block, and deletes it afterwards. The file therefore lives only for the block's run.
 * Each invoke first creates a fresh instance bound to the given continuation.
 */
package app.media.transcode;

import kotlin.Unit;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UseTempFileContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigState owner;
    public final String key;
    public final Map options;
    public final Function1 block;

    public UseTempFileContinuation(ConfigState configState, String key, Map map, Function1 function1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = configState;
        this.key = key;
        this.options = map;
        this.block = function1;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UseTempFileContinuation(this.owner, this.key, this.options, this.block, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UseTempFileContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A failure in fetchFile propagates before the try, so in that case there is no file to
        // delete.
        File file = ConfigState.fetchFile(this.owner, this.key, this.options);
        try {
            // The block's return value becomes the result. The block must not keep the file, since
            // it is deleted once this returns.
            return this.block.invoke(file);
        } finally {
            // Runs whether the block returns or throws. The boolean from delete is ignored, so a
            // failed delete goes unreported.
            file.delete();
        }
    }
}
