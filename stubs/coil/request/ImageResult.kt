// Stands in for coil 2's ImageResult, ErrorResult and Disposable (see coil/ImageLoader.kt). The success
// result is the app's own image.loading.SuccessResult.
package coil.request

import android.graphics.drawable.Drawable
import kotlinx.coroutines.Deferred

abstract class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}

class ErrorResult(
    override val drawable: Drawable?,
    override val request: ImageRequest,
    val throwable: Throwable,
) : ImageResult()

interface Disposable {
    val job: Deferred<ImageResult>
}
