/*
 * Suspend lambda that runs ConfigState.fetchFile for the key and options captured at construction
 * and yields whatever it returns. Each invoke goes through create, so every call gets a fresh copy
 * bound to the given continuation, which then runs its body at once.
 */
package app.media.transcode;

import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FetchFileContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigState owner;
    public final String key;
    public final Map options;

    public FetchFileContinuation(ConfigState configState, String str, Map map, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = configState;
        this.key = str;
        this.options = map;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FetchFileContinuation(this.owner, this.key, this.options, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw ClassCastException.
        return ((FetchFileContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before any fetch starts. The body has no
        // suspension point, so the fetch result is returned directly.
        kotlin.ResultKt.throwOnFailure(obj);
        return ConfigState.fetchFile(this.owner, this.key, this.options);
    }
}
