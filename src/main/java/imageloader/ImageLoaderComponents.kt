package imageloader

import kotlinx.collections.immutable.ImmutableList

/** The image loader's components, by kind. */
class ImageLoaderComponents(
    @JvmField val interceptors: ImmutableList<Any>,
    @JvmField val mappers: ImmutableList<Any>,
    @JvmField val keyers: ImmutableList<Any>,
    @JvmField val fetchers: ImmutableList<Any>,
    @JvmField val decoders: ImmutableList<Any>,
)
