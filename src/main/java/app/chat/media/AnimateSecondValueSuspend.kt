/*
 * Runs the animateTo call on actionModeCallback's secondAnimatable toward targets.second with the
 * shared animationSpec, suspending for as long as that call does.
 */
package app.chat.media

import kotlinx.coroutines.CoroutineScope

class AnimateSecondValueSuspend(
    val actionModeCallback: ActionModeCallback,
    val targets: ImageFeedStateCompanion
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        actionModeCallback.secondAnimatable.animateTo(targets.second, actionModeCallback.animationSpec)
    }
}
