package app.imagefeed

import ai.x.grok.main.GrokActivity
import javax.inject.Provider

/**
 * Builds the launcher activity for the host's component factory. The activity has no constructor
 * arguments: it reads these bindings from here once it is created.
 */
class DependencyFactory(
    @JvmField val userComponents: Provider<*>,
    @JvmField val analytics: Provider<*>,
    @JvmField val billingOptions: Provider<*>,
    @JvmField val credentialsRepository: Provider<*>,
    @JvmField val networkRepository: Provider<*>,
    @JvmField val permissionRequester: Provider<*>,
) : Provider<GrokActivity> {
    override fun get(): GrokActivity = GrokActivity()
}
