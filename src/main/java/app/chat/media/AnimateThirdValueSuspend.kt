/*
 * Runs the animateTo call on actionModeCallback's thirdAnimatable toward targets.third with the
 * shared animationSpec, suspending for as long as that call does.
 */
package app.chat.media

import kotlinx.coroutines.CoroutineScope

class AnimateThirdValueSuspend(
    val actionModeCallback: ActionModeCallback,
    val targets: ImageFeedStateCompanion
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        actionModeCallback.thirdAnimatable.animateTo(targets.third, actionModeCallback.animationSpec)
    }
}
