package app.collapsing

import java.util.concurrent.atomic.AtomicInteger

/**
 * A header moved by a whole-pixel [offset] kept between [minOffset] and [maxOffset]; the fraction
 * of a scroll delta not yet applied waits in [remainder].
 */
class HeaderOffsetState(
    private val min: Int,
    private val max: Int,
) {
    val offset = AtomicInteger(0)
    var remainder: Float = 0f

    fun minOffset(): Int = min

    fun maxOffset(): Int = max
}
