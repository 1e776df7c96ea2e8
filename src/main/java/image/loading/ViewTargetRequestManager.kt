package image.loading

import android.os.Looper
import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.Job

/**
 * Tracks the current request of an [ImageView] and restarts or disposes it when the view
 * is attached to or detached from its window.
 */
internal class ViewTargetRequestManager(
    val imageView: ImageView
) : View.OnAttachStateChangeListener {

    var request: ViewTargetDisposable? = null
    var job: Job? = null
    var target: RequestDelegate? = null
    var restart = false

    /** Returns the current disposable if it may be reused, otherwise creates a new one. */
    @Synchronized
    fun obtainRequest(): ViewTargetDisposable {
        val request = request
        // The old disposable is reused only on the main thread right after a reattach restart; any
        // other call cancels the previous job and issues a new disposable.
        if (request != null && Looper.myLooper() == Looper.getMainLooper() && restart) {
            restart = false
            return request
        } else {
            job?.cancel(null)
            job = null
            return ViewTargetDisposable(imageView).also { this.request = it }
        }
    }

    override fun onViewAttachedToWindow(view: View) {
        val target = target ?: return
        // Lets the obtainRequest call made during this enqueue return the existing disposable
        // instead of cancelling it.
        restart = true
        target.imageLoader.enqueue(target.request)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val target = target
        // Target is kept after detach so a later attach can enqueue the same request again.
        if (target != null) {
            target.job.cancel(null)
            val lifecycle = target.lifecycle
            val viewTarget = target.target
            if (viewTarget != null) {
                lifecycle.removeObserver(viewTarget)
            }
            lifecycle.removeObserver(target)
        }
    }
}
