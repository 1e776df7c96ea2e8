package app.util

import dagger.internal.Providers
import javax.inject.Provider

object CursorUtils {
    /** The same binding, seen as Dagger's own provider type. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> asProvider(provider: Provider<*>): dagger.internal.Provider<T> =
        Providers.asDaggerProvider(provider as Provider<T>)
}
