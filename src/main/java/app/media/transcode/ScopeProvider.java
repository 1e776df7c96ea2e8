/*
 * Holds one coroutine context, fixed at construction, as a public final field.
 */
package app.media.transcode;

public final class ScopeProvider {
    public final kotlin.coroutines.CoroutineContext scope;

    public ScopeProvider(kotlin.coroutines.CoroutineContext scope) {
        this.scope = scope;
    }
}
