package imageloader

import coil.ImageLoader as CoilImageLoader

/** The app's image loader: the loader that runs requests and the components it was built with. */
class ImageLoader(
    private val delegate: CoilImageLoader,
    @JvmField val components: ImageLoaderComponents?,
    @JvmField val extras: Map<Any, Any?>,
) : CoilImageLoader by delegate
