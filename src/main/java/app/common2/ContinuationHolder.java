/*
 * Continuation that records whatever result it is resumed with and drops its delegate at that
 * moment, so the result can be read from the holder afterwards.
 */
package app.common2;

import app.common.AppScope;
import kotlin.coroutines.Continuation;
import app.common.EmptyAppScope;
import app.runner.Runner;

public final class ContinuationHolder implements Continuation {

    public Runner owner;
    public Continuation delegate;
    public Object result;

    @Override
    public final AppScope getContext() {
        // Always reports the empty scope, so no context elements are ever available.
        return EmptyAppScope.instance;
    }

    @Override
    public final void resumeWith(Object result) {
        delegate = null;
        this.result = result;
    }
}
