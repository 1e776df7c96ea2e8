package loading

import android.content.Context
import caching.CacheBuilder

/** Builds the image loader with its disk cache. */
class LoaderBuilder(@JvmField val context: Context) {
    @JvmField var cache: CacheBuilder? = null

    fun cache(builder: CacheBuilder): LoaderBuilder {
        cache = builder
        return this
    }

    fun build(): coil.ImageLoader = coil.ImageLoader.Builder(context).build()
}
