package app.messages

/** A swipeable message's state: its drag state takes deltas and returns what it applied. */
class MessageSwipeState(val dragState: DragState) {
    fun interface DragState {
        fun applyDelta(delta: Float): Float
    }
}
