package com.google.android.gms.internal.measurement

import app.lifecycle.cleanup.CloseableStore

/**
 * A typed setting of a settings store: its [key], [default] and [kind] (0 Long, 1 Boolean, 3
 * String). [g] holds every setting made, by key.
 */
class Q1(
    @JvmField val store: CloseableStore,
    @JvmField val key: String,
    @JvmField val default: Any,
    @JvmField val kind: Int,
) {
    init {
        g[key] = this
    }

    companion object {
        @JvmField val g: MutableMap<String, Q1> = java.util.concurrent.ConcurrentHashMap()
    }
}
