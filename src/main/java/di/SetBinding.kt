package di

import javax.inject.Provider

/**
 * A multibound set whose provider lists arrive untyped, as the graphs build them: individual
 * providers and providers of whole collections.
 */
@Suppress("UNCHECKED_CAST")
class SetBinding(individualProviders: List<*>, collectionProviders: List<*>) :
    SetProvider<Any?>(
        individualProviders as List<Provider<out Any?>>,
        collectionProviders as List<Provider<out Collection<Any?>>>,
    ) {
    companion object {
        /** The graphs read this before sizing their provider lists; the lists carry their own size. */
        const val sizeHint = 0
    }
}
