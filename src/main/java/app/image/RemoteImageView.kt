package app.image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.components.GrokAsyncImage
import coil3.request.ImageRequest
import runtime.call

/** The image an [ImageRequest] loads, drawn by the image loader, for callers that hold the composer. */
object RemoteImageView {
    @JvmStatic
    fun show(request: ImageRequest, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) {
        composer.call { GrokAsyncImage(request.data, contentDescription, modifier, contentScale) }
    }
}
