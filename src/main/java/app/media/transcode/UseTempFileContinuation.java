package app.media.transcode;

import Ce.E_2;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.context.A_2;

/**
 * Fetches a file, hands it to block and deletes it afterwards, on every path.
 */
public final class UseTempFileContinuation extends Je.j_2 implements Function2 {
    public final ConfigState owner;
    public final String key;
    public final Map options;
    public final Function1 block;

    public UseTempFileContinuation(ConfigState configState, String key, Map map, Function1 function1, He.c_2 continuation) {
        super(2, continuation);
        this.owner = configState;
        this.key = key;
        this.options = map;
        this.block = function1;
    }

    @Override
    public final He.c_2 create(Object obj, He.c_2 continuation) {
        return new UseTempFileContinuation(this.owner, this.key, this.options, this.block, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UseTempFileContinuation) create((A_2) obj, (He.c_2) obj2)).invokeSuspend(E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ie.a_2 coroutineSuspended = Ie.a_2.COROUTINE_SUSPENDED;
        q5.a_2.H(obj);
        File file = ConfigState.fetchFile(this.owner, this.key, this.options);
        try {
            // The delete runs in finally even when block throws. Block must be done with the file
            // before it returns, because a returned File will point at a deleted path.
            return this.block.invoke(file);
        } finally {
            file.delete();
        }
    }
}
