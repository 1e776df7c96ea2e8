package app.ui.animation

import W2.e0_2
import h2.e_2
import h2.n_2

suspend fun typeTextAnimation(
    visible: Boolean,
    targetText: String,
    progress: e_2,
    animationSpec: n_2,
    visibleTextState: e0_2,
) {
    if (visible) {
        // Text is set first, so progress runs up to its length.
        visibleTextState.value = targetText
        e_2.c(progress, targetText.length, animationSpec)
    } else {
        progress.f(0)
    }
}
