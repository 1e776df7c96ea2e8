package app.util

import app.grok.HistoryViewModel
import app.grok.Loaded
import dagger.internal.Providers
import identity.UserId
import javax.inject.Provider

object CursorUtils {
    /** The same binding, seen as Dagger's own provider type. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> asProvider(provider: Provider<*>): dagger.internal.Provider<T> =
        Providers.asDaggerProvider(provider as Provider<T>)

    /** The user a credentials state belongs to (anonymous ones included); null when there is none. */
    @JvmStatic
    fun fromAuthState(state: HistoryViewModel): UserId? = (state as? Loaded)?.credential?.authState
}
