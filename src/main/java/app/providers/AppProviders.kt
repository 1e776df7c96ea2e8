package app.providers

import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

object AppProviders {
    /** The shared context element: the main dispatcher. */
    @JvmField
    val contextElementProvider: Provider<Any> = Provider { Dispatchers.Main }
}
