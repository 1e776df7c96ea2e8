/*
 * Holds one kind of state, chosen by the constructor: a key-to-Disposable map, a session, a
 * clipboard holder or a uri. Only the no-argument form creates the map, and put, get and clear all
 * cast to that map, so they fail with ClassCastException on the other forms. After clear runs, the
 * store stays marked as cleared, and any value put later is closed at once. The setting factories
 * wrap this store, a key and a default in a Q1, each with its own trailing code.
 */
package app.lifecycle.cleanup

import android.net.Uri
import app.platform.ClipboardHolder
import app.session.SessionState
import com.google.android.gms.internal.measurement.Q1

class CloseableStore {
    // A map of keys to disposables, a session, a clipboard holder or a uri, depending on the constructor.
    val state: Any

    var isCleared = false

    constructor() {
        state = HashMap<Any, Disposable>()
    }

    constructor(session: SessionState) {
        isCleared = false
        state = session
    }

    constructor(holder: ClipboardHolder) {
        state = holder
    }

    constructor(uri: Uri, cleared: Boolean, extra: Boolean) {
        state = uri
        isCleared = cleared
    }

    fun put(key: Any, value: Disposable) {
        val map = state as HashMap<Any, Disposable>
        // Duplicate keys are rejected before insertion, so an existing entry is never replaced.
        if (map.containsKey(key)) {
            val errMsg = "Another instance is already associated with the key: $key"
            throw IllegalStateException(errMsg)
        }
        map.put(key, value)

        // The value is stored before it is closed, so get still returns it even though it is
        // already closed.
        if (isCleared) {
            value.closeResource()
        }
    }

    fun get(key: Any): Disposable? {
        return (state as HashMap<Any, Disposable>).get(key)
    }

    fun closeResource() {
        if (isCleared) return
        // Only checks that the store wraps a session.
        state as SessionState
    }

    fun newStringSetting(key: String, default: String): Q1 {
        val settings = Q1.g
        return Q1(this, key, default, 3)
    }

    fun newBooleanSetting(key: String, default: Boolean): Q1 {
        val settings = Q1.g
        return Q1(this, key, default, 1)
    }

    fun newLongSetting(default: Long, key: String): Q1 {
        val settings = Q1.g
        return Q1(this, key, default, 0)
    }

    fun clear() {
        // This guard means a second clear closes nothing.
        if (isCleared) return
        isCleared = true
        val values = (state as HashMap<Any, Disposable>).values
        // The loop runs over a copy of the values, so a closeResource that changes the map cannot
        // disturb the iteration.
        for (disposable in values.toList()) {
            disposable.closeResource()
        }
    }
}
