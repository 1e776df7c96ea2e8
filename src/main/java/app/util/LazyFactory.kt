package app.util

import app.common.LazyValue

object LazyFactory {
    /** A lazy value whose initializer runs once, under a lock, on the first read. */
    fun createSynchronizedLazy(initializer: () -> Any?): LazyValue = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
}
