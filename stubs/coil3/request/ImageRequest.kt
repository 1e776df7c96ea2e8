// Stands in for coil 3's ImageRequest and ImageResult (see coil3/ImageLoader.kt): what to load, and the
// loaded image (null when loading failed).
package coil3.request

import android.content.Context
import coil3.Image

class ImageRequest private constructor(val context: Context, val data: Any?) {
    class Builder(private val context: Context) {
        private var data: Any? = null

        fun data(data: Any?): Builder = apply { this.data = data }

        fun memoryCacheKey(key: String?): Builder = this

        fun placeholderMemoryCacheKey(key: String?): Builder = this

        fun build(): ImageRequest = ImageRequest(context, data)
    }
}

class ImageResult(val image: Image?)

/** A successful load: the image, its request and the memory-cache key it was stored under, if any. */
class SuccessResult(val image: Image, val request: ImageRequest, val memoryCacheKey: coil3.memory.MemoryCache.Key?)
