/*
 * Brings an Animatable's alpha to a target for one piece of text, either by snapping to it or by a
 * slow linear fade.
 */
package app.richtext3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.chat2.ImageGenerationData
import kotlinx.coroutines.CoroutineScope

internal class FadeInCoroutine(
    private val text: String,
    private val textContent: ImageGenerationData,
    private val alpha: Float,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val hideAfterAnim: Boolean,
    private val state: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Acts only while the shared state still holds this text, so a block launched for text
        // that has since been replaced changes nothing.
        if (state.value == text) {
            // Final content with a partial alpha snaps straight to it. Without hideAfterAnim, any
            // alpha snaps.
            if (textContent.isFinal && alpha < 1.0f) {
                animatable.snapTo(alpha)
            } else if (!hideAfterAnim) {
                animatable.snapTo(alpha)
            } else if (alpha > animatable.value) {
                animatable.animateTo(alpha, tween(2500, easing = LinearEasing))
            }
        }
    }
}
