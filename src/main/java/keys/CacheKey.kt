package keys

/** A cancellation token: [cancel] once, and what waits on it with [onCancel] runs. */
class CacheKey {
    private val actions = ArrayList<() -> Unit>()
    @Volatile var isCancelled: Boolean = false
        private set

    fun cancel() {
        val toRun = synchronized(actions) {
            if (isCancelled) return
            isCancelled = true
            actions.toList().also { actions.clear() }
        }
        toRun.forEach { it() }
    }

    fun onCancel(action: () -> Unit) {
        val now = synchronized(actions) {
            if (!isCancelled) actions += action
            isCancelled
        }
        if (now) action()
    }
}
