package likes

import javax.inject.Provider

/** Plain holder for the media-like factory. */
class MediaLikeDependencies(
    @JvmField val networkDataSource: Provider<*>,
)
