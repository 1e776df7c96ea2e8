// Stands in for Essenty's Android lifecycle interop (lifecycle-android, not in the JVM artifact): an
// AndroidX lifecycle observer that hands each event to Essenty Lifecycle.Callbacks.
package F8

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.Lifecycle

class a_2(
    val callbacks: Lifecycle.Callbacks,
    private val onEvent: (LifecycleOwner, androidx.lifecycle.Lifecycle.Event) -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        onEvent(source, event)
    }
}

/** Calls the Essenty callback that matches an AndroidX lifecycle [event]. */
fun Lifecycle.Callbacks.onStateEvent(lifecycle: Lifecycle, event: androidx.lifecycle.Lifecycle.Event) {
    when (event) {
        androidx.lifecycle.Lifecycle.Event.ON_CREATE -> onCreate()
        androidx.lifecycle.Lifecycle.Event.ON_START -> onStart()
        androidx.lifecycle.Lifecycle.Event.ON_RESUME -> onResume()
        androidx.lifecycle.Lifecycle.Event.ON_PAUSE -> onPause()
        androidx.lifecycle.Lifecycle.Event.ON_STOP -> onStop()
        androidx.lifecycle.Lifecycle.Event.ON_DESTROY -> {
            onDestroy()
            lifecycle.unsubscribe(this)
        }
        androidx.lifecycle.Lifecycle.Event.ON_ANY -> Unit
    }
}
