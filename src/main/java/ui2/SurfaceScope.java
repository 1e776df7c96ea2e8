/*
 * Coroutine scope that also exposes a Surface. The Surface is read once from the wrapper at
 * construction, and every context request goes to the wrapped scope.
 */
package ui2;

import android.view.Surface;

import app.common.AppScope;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

import app.surface.SurfaceWrapper;

public final class SurfaceScope implements CoroutineScope {

    public final CoroutineScope scope;

    public final Surface surface;

    public SurfaceScope(CoroutineScope coroutineScope, SurfaceWrapper surfaceWrapper) {
        this.scope = coroutineScope;
        this.surface = surfaceWrapper.surface;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
