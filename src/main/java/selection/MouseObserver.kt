package selection

/** Receives a mouse selection gesture; positions are packed offsets. onStart and onDrag answer whether they used it. */
interface MouseObserver {
    fun onStart(position: Long, adjustment: Adjustments, clicks: Int): Boolean

    fun onDrag(position: Long, adjustment: Adjustments): Boolean

    fun onEnd()
}
