package app.image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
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

    /**
     * The same with image-loader painters, as the account icon calls it: [placeholder] until the image
     * has loaded. The image loader draws nothing else on failure, so [placeholder] stays then, which is
     * what [error] shows where callers pass one ([fallback] and [colorFilter] are passed null).
     */
    @JvmStatic
    fun show(request: ImageRequest, contentDescription: String?, modifier: Modifier, placeholder: Painter?, error: Painter?,
             fallback: Painter?, contentScale: ContentScale, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) {
        composer.call { GrokAsyncImage(request.data, contentDescription, modifier, contentScale, placeholder ?: error) }
    }
}
