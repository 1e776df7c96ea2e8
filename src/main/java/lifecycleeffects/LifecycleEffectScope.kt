package lifecycleeffects

import androidx.lifecycle.Lifecycle

/**
 * What a lifecycle-aware effect registers: blocks to run on lifecycle events of [lifecycle]. The
 * effect dispatches each event of the owner to the blocks registered for it.
 */
class LifecycleEffectScope(val lifecycle: Lifecycle) {
    private val handlers = LinkedHashMap<Lifecycle.Event, MutableList<() -> Unit>>()

    fun on(event: Lifecycle.Event, block: () -> Unit) {
        handlers.getOrPut(event) { ArrayList() }.add(block)
    }

    fun onResume(block: () -> Unit) = on(Lifecycle.Event.ON_RESUME, block)

    fun onPause(block: () -> Unit) = on(Lifecycle.Event.ON_PAUSE, block)

    fun dispatch(event: Lifecycle.Event) {
        handlers[event]?.toList()?.forEach { it() }
    }

    fun clear() {
        handlers.clear()
    }
}
