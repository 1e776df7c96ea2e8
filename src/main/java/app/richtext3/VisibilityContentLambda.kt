/*
 * Builds the content of an AnimatedVisibility block that paints the given image to fill its
 * bounds, cropped and aligned to the top-left corner. Variant 0 also blurs the image, and a null
 * painter draws nothing in either variant.
 */
package app.richtext3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

internal fun VisibilityContentLambda(
    content: Painter?,
    variant: Int,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    when (variant) {
        0 -> {
            if (content != null) {
                // A 40 dp blur with Rectangle edge treatment keeps the blurred result clipped to
                // the image bounds rather than spreading past its edges. The null content
                // description marks the image as having no accessible label.
                Image(
                    content,
                    null,
                    Modifier.fillMaxSize(1.0f).blur(40.dp, BlurredEdgeTreatment.Rectangle),
                    Alignment.TopStart,
                    ContentScale.Crop,
                )
            }
        }
        else -> {
            if (content != null) {
                // The same image without the blur.
                Image(
                    content,
                    null,
                    Modifier.fillMaxSize(1.0f),
                    Alignment.TopStart,
                    ContentScale.Crop,
                )
            }
        }
    }
}
