package app.registry

/** Listeners registered with a composition, called in the order they were added. */
class ListenerRegistry {
    private val listeners = ArrayList<() -> Unit>()

    fun add(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun remove(listener: () -> Unit) {
        listeners.remove(listener)
    }

    fun notifyListeners() {
        listeners.toList().forEach { it() }
    }
}
