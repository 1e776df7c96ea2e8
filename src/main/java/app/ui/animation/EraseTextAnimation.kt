/*
 * When visible, restarts progress at 0, swaps in the new text, then animates progress up to its
 * length. For example, "hello" runs from 0 to 5. When not visible, it returns at once and leaves
 * both states alone.
 */
package app.ui.animation

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationSpec

suspend fun eraseTextAnimation(
    visible: Boolean,
    progress: Animatable<Int, AnimationVector1D>,
    targetText: String,
    animationSpec: AnimationSpec<Int>,
    visibleTextState: MutableState<String>,
) {
    if (!visible) return
    // Reset the progress before animating towards the new text length
    progress.snapTo(0)
    // The text is set before animating, so the progress counts over the new string.
    visibleTextState.value = targetText
    progress.animateTo(targetText.length, animationSpec)
}
