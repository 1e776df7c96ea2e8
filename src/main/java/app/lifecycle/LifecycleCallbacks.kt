package app.lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * A component's lifecycle callbacks (Essenty's), with the two extra moments the app's handlers
 * distinguish: before creation, and a start of a retained (recreated) instance.
 */
interface LifecycleCallbacks : Lifecycle.Callbacks {
    fun onPreCreate() {}

    fun onStartRetained() {}
}
