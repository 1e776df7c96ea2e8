/*
 * Decodes a URL-encoded string inside a suspending block. It turns percent escapes into UTF-8
 * characters and '+' into spaces. invoke binds a fresh copy to the given continuation and returns
 * the decoded String directly, with no suspension point.
 */
package app.auth;

import java.net.URLDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UrlDecodeFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String encodedValue;


    public UrlDecodeFunction(String encodedString, Continuation continuation) {
        super(2, continuation);
        this.encodedValue = encodedString;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlDecodeFunction(this.encodedValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UrlDecodeFunction) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // For example, "a%20b+c" becomes "a b c". A bad escape such as "%G1" makes URLDecoder
            // throw IllegalArgumentException.
            return URLDecoder.decode(this.encodedValue, "UTF-8");
        } catch (Throwable th) {
            // Any throwable, including the checked exception this overload of decode declares,
            // leaves unchanged rather than wrapped.
            throw rethrowUndeclared(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable escapes as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
