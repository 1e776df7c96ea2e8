/*
 * Completes a SettableResult: its value is set by compare-and-set, and its listeners are taken
 * under its lock and then run.
 */
package futures

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Setting and completing a SettableResult. */
object ResultFuture {
    /** Sets a result's value atomically. */
    class AtomicHelper {
        private val updater =
            AtomicReferenceFieldUpdater.newUpdater(SettableResult::class.java, Any::class.java, "value")

        fun compareAndSetValue(result: SettableResult, expected: Any?, value: Any?): Boolean =
            updater.compareAndSet(result, expected, value)
    }

    @JvmField val atomicHelper = AtomicHelper()

    /** Runs the result's listeners. */
    @JvmStatic
    fun complete(result: SettableResult) {
        // Copying and clearing the list under the lock makes each listener registered so far run
        // once, and outside the lock.
        val listeners = synchronized(result) { result.listeners.toList().also { result.listeners.clear() } }
        listeners.forEach { it.run() }
    }
}
