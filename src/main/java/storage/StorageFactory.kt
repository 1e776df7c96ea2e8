package storage

import javax.inject.Provider

/**
 * The app-level initializers: get() builds every one in the set, which is what starts them, and
 * returns the set.
 */
class StorageFactory(private val initializers: Provider<out Set<*>>, private val kind: Int) : Provider<Set<*>> {
    override fun get(): Set<*> = initializers.get()
}
