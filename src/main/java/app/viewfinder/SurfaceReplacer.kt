/*
 * Passes a new viewfinder surface holder to the callback stored in the surface state, once any
 * earlier surface job has been cancelled and has finished.
 */
package app.viewfinder

import app.camera.SurfaceReplacedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class SurfaceReplacer(
    val holder: ViewfinderSurfaceState,
    val surfaceHolder: ViewfinderSurfaceHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Any previous surface job is cancelled and awaited before the new surface is handed on.
        val jobHandle = holder.jobHandle
        if (jobHandle != null) {
            jobHandle.cancel(SurfaceReplacedException("Surface replaced"))
            jobHandle.join()
        }
        // If this coroutine was cancelled while joining, the callback is not run.
        if (coroutineScope.isActive) {
            val pagerLambda = holder.pagerLambda
            if (pagerLambda != null) {
                pagerLambda(surfaceHolder)
            }
        }
    }
}
