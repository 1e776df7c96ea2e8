package di

import dagger.internal.DoubleCheck
import dagger.internal.Providers
import javax.inject.Provider

/** Scopes a binding: the wrapped provider runs once, and every later get() returns that instance. */
object CachedProvider {
    fun <T> wrap(provider: Provider<T>): Provider<T> = DoubleCheck.provider(provider)

    /** The user graph's scoped bindings, as Dagger's own provider type. */
    fun <T> cached(provider: Provider<T>): dagger.internal.Provider<T> =
        DoubleCheck.provider(Providers.asDaggerProvider(provider))
}
