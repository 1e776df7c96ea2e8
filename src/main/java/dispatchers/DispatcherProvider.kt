package dispatchers

import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The graph's coroutine contexts, chosen by kind: 4 computation, 5 I/O, 6 main; any other kind
 * gets the default dispatcher.
 */
class DispatcherProvider(private val kind: Int) : Provider<CoroutineContext> {
    override fun get(): CoroutineContext =
        when (kind) {
            4 -> Dispatchers.Default
            5 -> Dispatchers.IO
            6 -> Dispatchers.Main
            else -> Dispatchers.Default
        }

    companion object {
        /** The default dispatcher's binding, shared by the graph. */
        @JvmField
        val defaultProvider = DispatcherProvider(0)

        /** The dispatcher a graph object moves its own work to (the default dispatcher). */
        @JvmField
        val DISPATCHER = defaultProvider

        /** The shared context element: the main dispatcher, as app.providers.AppProviders gives it. */
        @JvmField
        val SHARED_CONTEXT = DispatcherProvider(6)
    }
}
