package pointer

/**
 * One pointer in an event: its [id], whether it is [pressed], and its [position]; also its [type] (1 touch,
 * 2 mouse, 3 stylus), where it was in the previous event and the event's [uptime] in milliseconds. A handler
 * that acts on the change consumes it, so later handlers leave it alone.
 */
class PointerChange(
    @JvmField val id: Long,
    @JvmField val pressed: Boolean,
    @JvmField val position: Long,
    @JvmField val type: Int = 1,
    @JvmField val previousPosition: Long = position,
    @JvmField val uptime: Long = 0L,
) {
    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }
}
