/*
 * Saves registered values into a Bundle: saveInto calls each key's provider at that moment and
 * stores its result under a put that matches its type.
 */
package saving

import android.os.Bundle

/** Saves its values into a Bundle through [store]. */
class SaveableRegistry(@JvmField val store: Store) {
    /** The registered values. */
    class Store {
        @JvmField val values = LinkedHashMap<String, () -> Any?>()

        fun saveInto(bundle: Bundle) {
            for ((key, provider) in values) {
                // The typed puts are checked before Serializable, which String and boxed Int, Long
                // and Boolean also implement; a null or unmatched value is left out of the Bundle.
                when (val value = provider()) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is java.io.Serializable -> bundle.putSerializable(key, value)
                    else -> Unit
                }
            }
        }
    }
}
