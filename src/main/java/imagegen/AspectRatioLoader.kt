package imagegen

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.ProduceStateScope
import media.ImageAsset
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.ImageResult
import app.collapsing.CollapsingHeaderHelpers

/**
 * AspectRatioLoader loads an image and calculates its aspect ratio (width / height).
 *
 * @param context The context for the image loading process.
 * @param imageAsset The image asset to load.
 * @param resources The resources used to turn the loaded image into a drawable.
 */
class AspectRatioLoader(
    private val context: Context,
    private val imageAsset: ImageAsset,
    private val resources: Resources
) {
    /**
     * Suspends and loads the image, calculating the aspect ratio.
     * Falls back to 0.6744186 when there is no image or it has no positive size.
     *
     * @param aspectRatioState The state to update with the calculated aspect ratio.
     */
    suspend fun load(aspectRatioState: ProduceStateScope<Float>) {
        // A new ImageLoader is built on every call instead of being shared.
        val imageLoader: ImageLoader = ImageLoader.Builder(context).build()
        val request: ImageRequest = ImageRequest.Builder(context).apply {
            data(CollapsingHeaderHelpers.resolveLabel(imageAsset))
        }.build()

        // Execution suspends until the request completes.
        val result: ImageResult = imageLoader.execute(request)
        val drawn = result.image
        val aspectRatio = drawn?.asDrawable(resources)?.let { drawable ->
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            // Intrinsic sizes can be -1 when a drawable has none, so both sides must be positive.
            // For example, 1080x1920 gives 0.5625.
            if (width > 0 && height > 0) width.toFloat() / height.toFloat() else 0.6744186f
        } ?: 0.6744186f

        // The state is written once per call, after loading ends, with either the ratio or the
        // fallback.
        aspectRatioState.value = aspectRatio
    }
}
