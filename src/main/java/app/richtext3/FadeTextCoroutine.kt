/*
 * Switches the tracked text to a new value and resets the alpha Animatable for it.
 */
package app.richtext3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.chat2.ImageGenerationData
import kotlinx.coroutines.CoroutineScope

internal class FadeTextCoroutine(
    private val newText: String,
    private val textContent: ImageGenerationData,
    private val targetAlpha: Float,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val currentText: MutableState<String?>,
    private val previousText: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Blank text, or text that is already current, does nothing, so repeated launches with the
        // same value don't restart the fade.
        if (!newText.isBlank() && newText != currentText.value) {
            // The previous slot receives the image URL of the preceding generation data, or null
            // when there is none.
            previousText.value = textContent.previousImageGenerationData?.imageUrl
            currentText.value = newText
            // Final content with a partial target jumps straight there. Otherwise alpha restarts
            // at 0, so a later fade, such as FadeInCoroutine given the same state, can raise it.
            if (textContent.isFinal && targetAlpha < 1.0f) {
                animatable.snapTo(targetAlpha)
            } else {
                animatable.snapTo(0.0f)
            }
        }
    }
}
