package platform

/** The timeouts (milliseconds) and slop (pixels) that touch gestures are judged by. */
interface TouchConfig {
    /** How long a press must last before it is no longer a tap. */
    fun pressTimeout(): Long

    fun longPressTimeout(): Long

    fun doubleTapTimeout(): Long

    /** How far a pointer may move before the gesture counts as a drag. */
    val touchSlop: Float
}
