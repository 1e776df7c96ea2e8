package app.imagegen

import javax.inject.Provider

/**
 * The media-post pager's factory over the user graph's network data source: [clientProvider]
 * gives the media-like source its pages go through.
 */
class NetworkDataSource(@JvmField val clientProvider: ClientProvider) {
    /** Gives the media-like source on first use (the graph's binding, untyped). */
    @Suppress("UNCHECKED_CAST")
    class ClientProvider(provider: Provider<*>) {
        @JvmField val provider = provider as Provider<MediaLikeNetworkDataSource>
    }
}
