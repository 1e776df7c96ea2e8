package app.entries.dispatch

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy

object LifecycleDispatch {
    /** Destroys [lifecycle] unless it never got created or is destroyed already. */
    fun dispatchDestroyIfCreated(lifecycle: LifecycleRegistry) {
        if (lifecycle.state >= Lifecycle.State.CREATED) lifecycle.destroy()
    }
}
