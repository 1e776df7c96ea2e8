/*
 * Single Provider that builds one of three objects depending on which constructor created it: a
 * UserComponentProvider, a header interceptor or a DownloadService. Each constructor records a
 * kind code and the two source providers. Every get call reads both providers and constructs a new
 * object from their values.
 */
package app.user

import app.grok.RequestIdInterceptor as GrpcHeaderInterceptor
import app.binding.ComponentFactoryProvider
import app.component.GrokComponentFactory
import app.concurrency.ComputationContextProvider
import app.config.DownloadSettings
import app.di.Provider
import app.di.SetProvider
import app.download.Downloader
import app.inject.BaseProvider
import app.service.DownloadService
import app.useragent.ContentContext as UserAgent

/**
 * Provider whose product depends on the constructor it was created with.
 */
internal class ComponentFactory : Provider<Any> {
    /**
     * Always 0, 1 or 2, set only by the constructors; get casts first and second back to the types
     * that constructor took, so kind and the provider pair must stay in step.
     */
    private val kind: Int
    private val first: BaseProvider<*>
    private val second: Provider<*>

    constructor(downloader: BaseProvider<*>, source: Provider<*>) {
        kind = 2
        first = downloader
        second = source
    }

    constructor(userAgent: BaseProvider<*>, headerProviders: SetProvider<*>) {
        kind = 1
        first = userAgent
        second = headerProviders
    }

    constructor(componentFactory: ComponentFactoryProvider, computationContext: ComputationContextProvider) {
        kind = 0
        first = componentFactory
        second = computationContext
    }

    /**
     * The casts fail with ClassCastException if a provider yields something other than the
     * expected type.
     */
    override fun get(): Any = when (kind) {
        0 -> {
            val factory = (first as ComponentFactoryProvider).get() as GrokComponentFactory
            val context = (second as ComputationContextProvider).get()
            UserComponentProvider(factory, context)
        }
        1 -> {
            val userAgent = first.get() as UserAgent
            val providers = (second as SetProvider<*>).get()
            GrpcHeaderInterceptor(userAgent, providers)
        }
        else -> {
            val downloader = first.get() as Downloader
            val settings = second.get() as DownloadSettings
            DownloadService(downloader, settings)
        }
    }
}
