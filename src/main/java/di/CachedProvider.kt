package di

import dagger.internal.DoubleCheck
import javax.inject.Provider

/** Scopes a binding: the wrapped provider runs once, and every later get() returns that instance. */
object CachedProvider {
    fun <T> wrap(provider: Provider<T>): Provider<T> = DoubleCheck.provider(provider)

    /** The user graph's name for [wrap]. */
    fun <T> cached(provider: Provider<T>): Provider<T> = wrap(provider)
}
