package delegates

import javax.inject.Provider

/**
 * The media component the image feed's paging graph reads (app/di/ServiceGraph): it carries the
 * provider of the media-like network data source. id is the binding's index in the user graph.
 */
class IndexedDelegate(
    id: Int,
    @JvmField val mediaLikeNetworkDataSourceProvider: Provider<*>,
)
