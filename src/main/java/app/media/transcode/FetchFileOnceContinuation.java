/*
 * Suspend lambda with the same body as the plain fetch variant: it calls ConfigState.fetchFile
 * with the key and options captured at construction. Each invoke first builds a new instance tied
 * to the supplied continuation through create.
 */
package app.media.transcode;

import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FetchFileOnceContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigState owner;
    public final String key;
    public final Map options;

    public FetchFileOnceContinuation(ConfigState configState, String str, Map map, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = configState;
        this.key = str;
        this.options = map;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FetchFileOnceContinuation(this.owner, this.key, this.options, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts its arguments to CoroutineScope and Continuation, so passing other types raises
        // ClassCastException.
        return ((FetchFileOnceContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before fetching. With no suspension point, fetchFile's
        // return value is handed back unchanged.
        kotlin.ResultKt.throwOnFailure(obj);
        return ConfigState.fetchFile(this.owner, this.key, this.options);
    }
}
