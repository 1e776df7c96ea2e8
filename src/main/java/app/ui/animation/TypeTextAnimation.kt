/*
 * When visible, sets the text and animates progress from its current value up to the text length,
 * without resetting to 0 first. When hidden, it snaps progress to 0 and keeps the text.
 */
package app.ui.animation

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationSpec

suspend fun typeTextAnimation(
    visible: Boolean,
    targetText: String,
    progress: Animatable<Int, AnimationVector1D>,
    animationSpec: AnimationSpec<Int>,
    visibleTextState: MutableState<String>,
) {
    if (visible) {
        visibleTextState.value = targetText
        progress.animateTo(targetText.length, animationSpec)
    } else {
        progress.snapTo(0)
    }
}
