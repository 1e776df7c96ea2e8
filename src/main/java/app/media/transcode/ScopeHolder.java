/*
 * Immutable wrapper that carries a single coroutine context, set at construction.
 */
package app.media.transcode;

public final class ScopeHolder {
    public final kotlin.coroutines.CoroutineContext scope;

    public ScopeHolder(kotlin.coroutines.CoroutineContext scope) {
        this.scope = scope;
    }
}
