package clicks

import geometry.Points
import platform.TouchConfig
import pointer.PointerChange
import pointer.PointerEvent

/**
 * Counts successive clicks: a press within the double-tap timeout of the previous one and near it adds one,
 * any other press starts again at one.
 */
class ClickCounter(private val config: TouchConfig) {
    var clicks: Int = 0
        private set

    private var previous: PointerChange? = null

    fun update(event: PointerEvent) {
        val press = event.changes[0]
        val last = previous
        clicks = if (last != null &&
            press.uptime - last.uptime < config.doubleTapTimeout() &&
            Points.distance(Points.minus(press.position, last.position)) < CLICK_SLOP
        ) {
            clicks + 1
        } else {
            1
        }
        previous = press
    }

    private companion object {
        const val CLICK_SLOP = 100f
    }
}
