package binding

import android.net.ConnectivityManager
import app.component.AppContainer
import app.component.GrokComponentFactory
import javax.inject.Provider
import network.Session

/**
 * An app-level binding chosen by kind: 0 the network info, from the ConnectivityManager that
 * target provides; 1 the user component factory, over the container in target.
 */
class IndexedFactory(private val kind: Int, private val target: Any) : Provider<Any> {
    override fun get(): Any =
        when (kind) {
            0 -> Session((target as Provider<*>).get() as ConnectivityManager)
            else -> GrokComponentFactory(target as AppContainer)
        }
}
