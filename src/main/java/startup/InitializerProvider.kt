package startup

import javax.inject.Provider
import multibinding.InitializerSet

/** Provides the initializer set (kind 0) from the multibound set of initializers. */
class InitializerProvider(private val set: Provider<out Set<*>>, private val kind: Int) : Provider<InitializerSet> {
    override fun get(): InitializerSet = InitializerSet(set.get())
}
