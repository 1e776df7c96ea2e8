package app.media.transcode;

import Ce.E_2;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.context.A_2;

public final class FetchFileContinuation extends Je.j_2 implements Function2 {
    public final ConfigState owner;
    public final String key;
    public final Map options;

    public FetchFileContinuation(ConfigState configState, String str, Map map, He.c_2 continuation) {
        super(2, continuation);
        this.owner = configState;
        this.key = str;
        this.options = map;
    }

    @Override
    public final He.c_2 create(Object obj, He.c_2 continuation) {
        // Each start gets a fresh instance with the same owner, key and options. Only the
        // continuation differs.
        return new FetchFileContinuation(this.owner, this.key, this.options, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchFileContinuation) create((A_2) obj, (He.c_2) obj2)).invokeSuspend(E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ie.a_2 coroutineSuspended = Ie.a_2.COROUTINE_SUSPENDED;
        q5.a_2.H(obj);
        // There is no suspension point. Whatever fetchFile returns or throws goes straight back to
        // the caller.
        return ConfigState.fetchFile(this.owner, this.key, this.options);
    }
}
