package app.jobs

import androidx.compose.runtime.mutableStateOf
import geometry.Position
import gestures.DownEvents
import gestures.GestureLoops
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import pointer.EventPass
import pointer.PointerScope
import selection.SelectionSuggester
import selectionui.Handle
import text.TextRange
import textinput.TextSnapshot

/**
 * The selection state of a text field: its text and selection, focus, the handle being dragged and
 * whether the handles and the toolbar show. The jobs beside it run its coroutines.
 */
internal class ConfigGroup(
    @JvmField val textState: TextState,
    private val suggester: SelectionSuggester? = null,
) {
    /** The field's text and selection; [editable] when the user may change the text. */
    class TextState(initial: TextSnapshot, @JvmField val editable: Boolean = true) {
        private val state = mutableStateOf(initial)

        fun currentValue(): TextSnapshot = state.value

        fun setSelection(range: TextRange) {
            state.value = TextSnapshot(state.value.text, range)
        }
    }

    /** Where the field is in the window: [offset] is its top-left corner, as packed Float bits. */
    class Coordinates(private val offset: Long) {
        fun positionOf(local: Long): Long = pack(x(offset) + x(local), y(offset) + y(local))
    }

    val focusState = mutableStateOf(false)
    val pressPosition = mutableStateOf<Position?>(null)
    val draggingHandle = mutableStateOf<Handle?>(null)
    val dragPosition = mutableStateOf(Position.UNSPECIFIED)
    val handlesShown = mutableStateOf(false)
    val toolbarShown = mutableStateOf(false)

    @Volatile var isDisposed: Boolean = false
    @JvmField var layoutCoordinates: Coordinates? = null
    /** Where each text offset is drawn, inside the field. */
    @JvmField var offsetPosition: (Int) -> Long = { 0L }

    fun coordinates(): Coordinates? = layoutCoordinates

    fun isEditable(): Boolean = textState.editable

    /** The window position of the selection's start or end. */
    fun handlePosition(isStart: Boolean): Long {
        val selection = textState.currentValue().selection
        val local = offsetPosition(if (isStart) selection.start else selection.end)
        return layoutCoordinates?.positionOf(local) ?: local
    }

    fun updateHandleDragging(handle: Handle?, position: Long) {
        draggingHandle.value = handle
        dragPosition.value = position
    }

    /** Asks the suggester for a better selection of the current one and applies it. */
    suspend fun execute() {
        val suggester = suggester ?: return
        val current = textState.currentValue()
        coroutineScope { PageFetchJob(suggester, current.text, current.selection, this@ConfigGroup).invoke(this) }
    }

    /** The toolbar only shows while the field has focus. */
    fun updateFocus(focused: Boolean) {
        if (!focused) toolbarShown.value = false
    }

    /** Shows the handles again, e.g. when the field comes back. */
    fun resume() {
        handlesShown.value = true
    }

    /** Presses on the selection's handles. */
    suspend fun detectPointerGestures(scope: PointerScope) {
        coroutineScope {
            launch { EnableJob(scope, this@ConfigGroup, true).invoke(this) }
        }
    }

    fun dispose() {
        isDisposed = true
    }

    companion object {
        private fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())

        private fun y(packed: Long) = Float.fromBits(packed.toInt())

        private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        /** Drags a handle: the start one when [isStart]; ends when the pointer is released. */
        suspend fun detectHandleDrag(owner: ConfigGroup, scope: PointerScope, isStart: Boolean) {
            val handle = if (isStart) Handle.SelectionStart else Handle.SelectionEnd
            GestureLoops.awaitEachGesture(scope) { events ->
                val down = DownEvents.awaitFirstDown(events, null)
                owner.updateHandleDragging(handle, down.position)
                while (true) {
                    val change = events.awaitEvent(EventPass.Main).changes.firstOrNull { it.id == down.id }
                    if (change == null || !change.pressed) break
                    owner.updateHandleDragging(handle, change.position)
                }
                owner.updateHandleDragging(null, Position.UNSPECIFIED)
            }
        }
    }
}
