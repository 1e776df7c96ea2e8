package binding

import javax.inject.Provider
import provider.Initializer

/**
 * Binds a provider under a module instance. Kind 4 binds it as an initializer of the activity
 * graph: running the initializer gets the provider's value.
 */
class BoundProvider(private val module: Any?, private val provider: Provider<*>, private val kind: Int) : Provider<Any?> {
    override fun get(): Any? = Initializer { provider.get() }
}
