/*
 * Runs a gesture loop on the pointer scope in which each gesture is handled by a
 * SelectionUpdateJob that reports the pressed handle and ends by notifying the owner.
 */
package app.jobs

import gestures.GestureLoops
import handles.HandlePress
import kotlinx.coroutines.CoroutineScope
import pointer.PointerScope

internal class EnableJob(
    private val text: PointerScope,
    private val owner: ConfigGroup,
    private val isFocusing: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val msg = HandlePress(0)
        msg.owner = owner
        // A true isFocusing makes the gesture drive the start handle; false drives the end handle.
        msg.isStartHandle = isFocusing
        val onRelease = OwnerCallback(owner, 0)
        GestureLoops.awaitEachGesture(text, SelectionUpdateJob(msg, onRelease))
    }
}
