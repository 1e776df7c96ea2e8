package app.ui.animation

import W2.e0_2
import h2.e_2
import h2.n_2

suspend fun eraseTextAnimation(
    visible: Boolean,
    progress: e_2,
    targetText: String,
    animationSpec: n_2,
    visibleTextState: e0_2,
) {
    // A hidden state leaves both progress and text unchanged.
    if (!visible) return
    // Reset the progress before animating towards the new text length
    progress.f(0)
    visibleTextState.value = targetText
    // An empty text gives a target of 0.
    e_2.c(progress, targetText.length, animationSpec)
}
