package app.lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.subscribe

/** Follows a lifecycle: whether it is between resume and pause now. */
class LifecycleTracker(lifecycle: Lifecycle) {
    @Volatile
    var isResumed: Boolean = lifecycle.state == Lifecycle.State.RESUMED
        private set

    init {
        lifecycle.subscribe(onResume = { isResumed = true }, onPause = { isResumed = false })
    }
}
