package di

import javax.inject.Provider

/**
 * A multibound set: each get() builds a new set from the individual providers, then from the
 * providers of whole collections, in that order.
 */
open class SetProvider<T>(
    private val providers: List<Provider<out T>>,
    private val collectionProviders: List<Provider<out Collection<T>>>,
) : Provider<Set<T>> {
    override fun get(): Set<T> {
        val set = LinkedHashSet<T>()
        providers.forEach { set.add(it.get()) }
        collectionProviders.forEach { set.addAll(it.get()) }
        return set
    }
}
