package app.callbacks

/**
 * The handle a subscription gives back. Kind 1: a listener of an observable value, which keeps
 * its listeners for the value's life, so closing it has nothing to undo.
 */
class EffectHandle(private val kind: Int, @JvmField val owner: Any?, @JvmField val target: Any?) : AutoCloseable {
    override fun close() {
        check(kind == 1) { "EffectHandle kind $kind" }
    }

    /** Ends the subscription when its holder goes (the lifecycle handler's kind 8). */
    fun release() = close()
}
