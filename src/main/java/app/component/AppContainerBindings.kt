package app.component

import app.image.AppImageLoaderProvider
import app.useragent.ContentContext
import dagger.internal.Providers
import di.CachedProvider
import javax.inject.Provider

/*
 * The app-level bindings as the user graph (GrokComponent) and the activity graph (AppComponent)
 * name them; the container declares them under its own names.
 */

/**
 * The credentials and the analytics/config object, as Dagger's provider type: the user graph's
 * switching factories tell these app bindings from the user's own bindings by that type.
 */
val AppContainer.credentialsRepository: dagger.internal.Provider<*>
    get() = Providers.asDaggerProvider(credentialsRepositoryProvider)

val AppContainer.grokAnalytics: dagger.internal.Provider<*>
    get() = Providers.asDaggerProvider(grokConfigProvider)

val AppContainer.activeConversationState: Provider<*>
    get() = activeConversationProvider

/** The computation dispatcher's binding (the container's queueContext). */
val AppContainer.computationContext
    get() = queueContext

/** The network state over the ConnectivityManager (the container's loggerProvider). */
val AppContainer.networkInfoProvider: Provider<*>
    get() = loggerProvider

/** The device facts and user-agent string the request headers carry; built once, on first use. */
val AppContainer.userAgent: Provider<ContentContext>
    get() = userAgentBinding

private val userAgentBinding: Provider<ContentContext> = CachedProvider.wrap(Provider { ContentContext() })

/** The app's image loader binding (the container's configFactory builds the loader). */
val AppContainer.imageLoader
    get() = AppImageLoaderProvider(configFactory)

/**
 * The media muxing dependencies the video transcoder takes (the container's audioProcessor, which
 * the download service's transcoder also takes).
 */
val AppContainer.muxer
    get() = audioProcessor
