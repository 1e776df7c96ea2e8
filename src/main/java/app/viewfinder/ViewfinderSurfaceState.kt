package app.viewfinder

import kotlinx.coroutines.Job

/**
 * The viewfinder's surface state: [jobHandle] is the job using the current surface, and
 * [pagerLambda] receives each new surface holder.
 */
class ViewfinderSurfaceState {
    var jobHandle: Job? = null
    var pagerLambda: (suspend (ViewfinderSurfaceHolder) -> Unit)? = null
}
