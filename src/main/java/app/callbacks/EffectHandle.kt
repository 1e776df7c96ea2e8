package app.callbacks

/**
 * The handle a subscription gives back. Kind 1: a listener of an observable value, which keeps
 * its listeners for the value's life, so closing it has nothing to undo. Kind 7: a listener of
 * AutoInitSettings' queue (variant 4), which closing takes out of its set.
 */
class EffectHandle(private val kind: Int, @JvmField val owner: Any?, @JvmField val target: Any?) : AutoCloseable {
    override fun close() {
        if (kind == 7) {
            val relay = owner as app.analytics.AutoInitSettings
            synchronized(relay.lock) { relay.owner = (relay.owner as Set<*>) - target }
            return
        }
        check(kind == 1) { "EffectHandle kind $kind" }
    }

    /** Ends the subscription when its holder goes (the lifecycle handler's kind 8). */
    fun release() = close()
}
