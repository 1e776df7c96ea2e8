/*
 * Immutable bundle of what a download needs: an Android Context, a ScopeHolder, a ScopeProvider
 * and a coroutine context. All four are fixed at construction and exposed as public final fields.
 */
package app.media.transcode;

import android.content.Context;

public final class DownloadDependencies {
    public final Context context;
    public final ScopeHolder scopeHolder;
    public final ScopeProvider provider;
    public final kotlin.coroutines.CoroutineContext scope;

    public DownloadDependencies(Context context, ScopeHolder scopeHolder, ScopeProvider provider, kotlin.coroutines.CoroutineContext scope) {
        this.context = context;
        this.scopeHolder = scopeHolder;
        this.provider = provider;
        this.scope = scope;
    }
}
