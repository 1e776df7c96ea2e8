package install

import app.ui2.UpdateStatus
import java.util.concurrent.atomic.AtomicReference

/** The listeners of Play's install-state broadcasts and the log they write to. */
class InstallListenerRegistry(@JvmField val logger: InstallLogger) {
    @JvmField val listeners: MutableSet<Listener> = HashSet()

    /** A listener: [owner] is the update flow whose state it moves. */
    class Listener(@JvmField val owner: Owner)

    /** An update flow's state. */
    class Owner(@JvmField val state: StateHolder)

    /** The update status, changed atomically. */
    class StateHolder(initial: UpdateStatus) {
        private val ref = AtomicReference(initial)
        val value: UpdateStatus get() = ref.get()

        /** Sets [update]; with a non-null [expected] only when the status is still [expected]. */
        fun updateState(expected: UpdateStatus?, update: UpdateStatus): Boolean =
            if (expected == null) {
                ref.set(update)
                true
            } else {
                ref.compareAndSet(expected, update)
            }
    }

    /** Formats and logs a line. */
    class InstallLogger(private val tag: String) {
        fun log(format: String, vararg args: Any?) {
            android.util.Log.i(tag, String.format(format, *args))
        }
    }
}
