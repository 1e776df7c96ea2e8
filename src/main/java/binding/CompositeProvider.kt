package binding

import javax.inject.Provider

/**
 * The image feed's lifecycle-aware source: the app lifecycle, the application context, the local
 * image source bound to it and the analytics, handed on together.
 */
class CompositeProvider(
    @JvmField val appLifecycle: Any?,
    @JvmField val applicationContext: Any?,
    @JvmField val contextBoundProvider: Any?,
    @JvmField val grokAnalytics: Any?,
) : Provider<CompositeProvider> {
    override fun get(): CompositeProvider = this
}
