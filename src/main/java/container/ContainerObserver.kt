package container

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Marks the container disposed when its lifecycle ends. */
class ContainerObserver(private val container: ComposeContainer) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        container.disposed = true
    }
}
