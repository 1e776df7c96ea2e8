/*
 * Handles one press on a selection handle. After the first down event it records the press
 * position and marks the start or end handle as dragging at its adjusted position. It then waits
 * for that same pointer to lift and calls the callback. The owner is read from the HandlePress, so
 * the caller must set it before the gesture starts.
 */
package app.jobs

import geometry.Position
import gestures.DownEvents
import handles.HandlePress
import pointer.EventPass
import pointer.PointerEventScope
import selection.HandleCoordinates
import selectionui.Handle

internal class SelectionUpdateJob(
    private val action: HandlePress,
    private val callback: OwnerCallback,
) : suspend (PointerEventScope) -> Unit {
    override suspend fun invoke(scope: PointerEventScope) {
        // The id of this first down event is the only pointer the release loop below tracks.
        val down = DownEvents.awaitFirstDown(scope, null)
        val cb = callback
        val owner = action.owner as ConfigGroup
        val coordinates = owner.coordinates()
        // Unspecified position while no coordinates are attached.
        val cursor = if (coordinates != null) coordinates.positionOf(0L) else 9205357640488583168L
        owner.pressPosition.value = Position(cursor)
        val pos = action.isStartHandle
        owner.updateHandleDragging(
            if (pos) {
                Handle.SelectionStart
            } else {
                Handle.SelectionEnd
            },
            HandleCoordinates.adjust(owner.handlePosition(pos)),
        )
        // Wait until the pointer that went down is no longer pressed.
        var stillPressed: Boolean
        do {
            val changes = scope.awaitEvent(EventPass.Main).changes
            stillPressed = false
            // Only the first pointer counts: if it lifts while a second finger stays down, the
            // loop still ends.
            for (index in 0 until changes.size) {
                val change = changes[index]
                if (change.id == down.id && change.pressed) {
                    stillPressed = true
                    break
                }
            }
        } while (stillPressed)
        cb()
    }
}
