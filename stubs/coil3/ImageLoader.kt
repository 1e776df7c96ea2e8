// Stands in for coil 3's ImageLoader, Image and asDrawable (io.coil-kt.coil3, whose Android artifact is
// not served here): the members the app calls. Loading is the coil 2 stand-in's (coil/ImageLoader.kt);
// a result's image is the loaded drawable.
package coil3

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import coil3.request.ImageRequest
import coil3.request.ImageResult

class ImageLoader private constructor(private val loader: coil.ImageLoader) {
    suspend fun execute(request: ImageRequest): ImageResult {
        val result = loader.execute(coil.request.ImageRequest.Builder(request.context).data(request.data).build())
        return ImageResult(result.drawable?.let(::Image))
    }

    class Builder(private val context: Context) {
        fun build(): ImageLoader = ImageLoader(coil.ImageLoader.Builder(context).build())
    }
}

/** A loaded image. */
class Image(internal val drawable: Drawable)

fun Image.asDrawable(resources: Resources): Drawable = drawable
