/*
 * Holds the header height as Compose state, kept between a minimum and a maximum taken from stored
 * constraints. All scrolling, raw deltas and flings go through the inner dragState, which resizes
 * the height and reports how much of each delta was used. Until setConstraints runs, the bounds
 * come from a default Constraints().
 */
package app.collapsing

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Constraints
import logging.LogLevel
import logging.LogEntry as LoggedException
import logging.LogRegistry as Logger2
import kotlin.math.roundToInt

class CollapsingHeaderState(initialHeight: Int) : ScrollableState {

    /**
     * The current header height; dragState, setConstraints and the saver all read and write it.
     */
    val heightState = mutableIntStateOf(initialHeight)
    private var constraints by mutableStateOf(Constraints())

    /**
     * derivedStateOf means readers of minHeight or maxHeight react only when that bound itself
     * changes.
     */
    private val minHeightState = derivedStateOf { constraints.minHeight }
    private val maxHeightState = derivedStateOf { constraints.maxHeight }

    var lastOffset: Float = 0f

    // Scroll deltas resize the header within its height constraints; the consumed part is returned.
    internal val dragState = ScrollableState { delta ->
        val previous = heightState.intValue
        // Example: height 100, bounds 50..200, delta -80.4 rounds to -80, giving 20, which is
        // clamped to 50, so -50 is reported as consumed.
        heightState.intValue = (previous + delta.roundToInt()).coerceIn(minHeight, maxHeight)
        (heightState.intValue - previous).toFloat()
    }

    override val isScrollInProgress: Boolean get() = dragState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit,
    ) {
        // Delegating keeps external scroll calls under the same mutation priority and the same
        // resize logic as drags.
        dragState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float = dragState.dispatchRawDelta(delta)

    /** Runs [flingBehavior] on this state and returns the velocity left over. */
    suspend fun animateHeight(
        flingBehavior: FlingBehavior,
        velocity: Float,
    ): Float {
        var velocityRemaining = velocity
        scroll(MutatePriority.Default) {
            // performFling returns the velocity it did not use; since scroll returns Unit, the
            // result is passed out through the captured variable.
            velocityRemaining = with(flingBehavior) { performFling(velocityRemaining) }
        }
        return velocityRemaining
    }

    val maxHeight: Int get() = maxHeightState.value

    val minHeight: Int get() = minHeightState.value

    fun setConstraints(minHeight: Int, maxHeight: Int) {
        // Inverted bounds are logged at Error and then ignored, so both the height and the
        // constraints stay unchanged.
        if (minHeight > maxHeight) {
            val message = Logger2.formatMessage("CollapsingHeaderState - setConstraints: minHeight > maxHeight", null)
            val exception = LoggedException(message, null)
            for (logger in Logger2.loggers.values.filter { it.level <= LogLevel.Error }) {
                logger.error("CollapsingHeaderState - setConstraints: minHeight > maxHeight", exception, null)
            }
            return
        }
        // Checked against the old bounds, so a header that is fully collapsed or expanded stays
        // pinned: at old max 200, a new max of 300 gives 300, while a height of 150 with new
        // bounds 50..120 becomes 120.
        val atMinHeight = heightState.intValue == this.minHeight
        val atMaxHeight = heightState.intValue == this.maxHeight
        constraints = constraints.copy(minHeight = minHeight, maxHeight = maxHeight)
        heightState.intValue = when {
            atMinHeight -> minHeight
            atMaxHeight -> maxHeight
            else -> heightState.intValue.coerceIn(minHeight, maxHeight)
        }
    }
}
