/*
 * Draws content clipped to a top strip whose height follows an animated progress value, which
 * reveals the content from the top down. As a draw callback it reads the Animatable on each draw,
 * while the layer flag decides whether anything is drawn at all.
 */
package app.richtext3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

internal class DrawWithContentLambda(
    private val progressProvider: Animatable<Float, AnimationVector1D>,
    private val isInLayerState: MutableState<Boolean>,
    private val variant: Int,
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(builder: ContentDrawScope) {
        when (variant) {
            0 -> {
                // When the flag is false, drawContent is never called, so none of the content
                // appears.
                if (isInLayerState.value) {
                    // Only the top part of the content is drawn, in proportion to the progress
                    val progress = progressProvider.value.coerceIn(0.0f, 1.0f)
                    // A 200 px tall area at progress 0.25 shows rows 0 to 50. Values outside 0..1
                    // are clamped first, so overshoot never draws past the bottom or inverts the
                    // clip.
                    val revealedHeight = builder.size.height * progress
                    val width = builder.size.width
                    builder.clipRect(0.0f, 0.0f, width, revealedHeight) {
                        builder.drawContent()
                    }
                }
            }
            else -> {
                // Any variant other than 0 clips and draws the same way.
                if (isInLayerState.value) {
                    val progress = progressProvider.value.coerceIn(0.0f, 1.0f)
                    val revealedHeight = builder.size.height * progress
                    val width = builder.size.width
                    builder.clipRect(0.0f, 0.0f, width, revealedHeight) {
                        builder.drawContent()
                    }
                }
            }
        }
    }
}
