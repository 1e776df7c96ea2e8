// Stands in for coil 2's ImageRequest (see coil/ImageLoader.kt): what to load and at what size.
package coil.request

import android.content.Context
import coil.size.SizeResolver

class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val sizeResolver: SizeResolver?,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var sizeResolver: SizeResolver? = null

        fun data(data: Any?): Builder = apply { this.data = data }

        fun size(resolver: SizeResolver): Builder = apply { sizeResolver = resolver }

        fun build(): ImageRequest = ImageRequest(context, data, sizeResolver)
    }
}
