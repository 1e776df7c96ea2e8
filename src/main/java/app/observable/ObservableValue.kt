/*
 * Holds a single value behind a lock and delivers it to subscribers. Each subscriber is tracked in
 * a map with a flag for whether it has seen the latest value. subscribe registers a listener and
 * calls it outside the lock, then checks again under the lock after each call.
 */
package app.observable

import app.callbacks.EffectHandle

class ObservableValue<T : Any>(
    private var value: T,
) {
    private val lock = Any()
    private var listeners: Map<(T) -> Unit, Boolean> = emptyMap()
    private var pending: Boolean = false

    fun getValue(): T = synchronized(lock) { value }

    // Delivers the current value and repeats while it changes during delivery;
    // the listener is then marked as having seen the latest value.
    fun subscribe(listener: (T) -> Unit): EffectHandle {
        val alreadySubscribed = synchronized(lock) {
            if (listeners.containsKey(listener)) true else {
                listeners = (listeners + (listener to false))
                false
            }
        }
        // A listener that is already in the map gets a handle but no new delivery.
        if (alreadySubscribed) return EffectHandle(1, this, listener)
        while (true) {
            val current = synchronized(lock) { value }
            listener(current)
            val shouldContinue = synchronized(lock) {
                when {
                    // A listener removed during its own call ends the loop without being marked.
                    listener !in listeners -> true
                    current !== value -> false
                    else -> {
                        listeners = (listeners + (listener to true))
                        true
                    }
                }
            }
            if (shouldContinue) break
        }
        return EffectHandle(1, this, listener)
    }

}
