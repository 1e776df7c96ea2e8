package image.loading

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.Job

/**
 * A request running for a view: the loader and request to enqueue again when the view comes back,
 * its job, and the lifecycle it observes (with its view target, when that observes it too).
 */
internal class RequestDelegate(
    val imageLoader: ImageLoader,
    val request: ImageRequest,
    val target: LifecycleObserver?,
    val lifecycle: Lifecycle,
    val job: Job,
) : LifecycleObserver

/** The handle given out for a view's current request. */
internal class ViewTargetDisposable(val view: View)
