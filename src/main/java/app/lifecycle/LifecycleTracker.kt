package app.lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle

/** The image feed's lifecycle follower: no file reads a state of it, so it keeps none. */
class LifecycleTracker(lifecycle: Lifecycle)
