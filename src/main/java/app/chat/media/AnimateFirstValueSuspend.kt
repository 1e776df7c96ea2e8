/*
 * Runs the animateTo call on actionModeCallback's firstAnimatable toward targets.first with the
 * shared animationSpec, suspending for as long as that call does.
 */
package app.chat.media

import kotlinx.coroutines.CoroutineScope

class AnimateFirstValueSuspend(
    val actionModeCallback: ActionModeCallback,
    val targets: ImageFeedStateCompanion
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        actionModeCallback.firstAnimatable.animateTo(targets.first, actionModeCallback.animationSpec)
    }
}
