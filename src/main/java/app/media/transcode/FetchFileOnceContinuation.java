package app.media.transcode;

import Ce.E_2;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.context.A_2;

/**
 * The body matches FetchFileContinuation: each invocation runs fetchFile once with the captured
 * key and options.
 */
public final class FetchFileOnceContinuation extends Je.j_2 implements Function2 {
    public final ConfigState owner;
    public final String key;
    public final Map options;

    public FetchFileOnceContinuation(ConfigState configState, String str, Map map, He.c_2 continuation) {
        super(2, continuation);
        this.owner = configState;
        this.key = str;
        this.options = map;
    }

    @Override
    public final He.c_2 create(Object obj, He.c_2 continuation) {
        return new FetchFileOnceContinuation(this.owner, this.key, this.options, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchFileOnceContinuation) create((A_2) obj, (He.c_2) obj2)).invokeSuspend(E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ie.a_2 coroutineSuspended = Ie.a_2.COROUTINE_SUSPENDED;
        q5.a_2.H(obj);
        // This never suspends. The fetched file is returned as the result, and nothing here
        // deletes it.
        return ConfigState.fetchFile(this.owner, this.key, this.options);
    }
}
