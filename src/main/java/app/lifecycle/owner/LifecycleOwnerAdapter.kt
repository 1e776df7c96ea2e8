package app.lifecycle.owner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** An AndroidX lifecycle owner whose state a component's lifecycle drives through [registry]. */
class LifecycleOwnerAdapter : LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    val registry = Registry()

    inner class Registry {
        fun setCurrentState(state: Lifecycle.State) {
            lifecycleRegistry.currentState = state
        }
    }
}
