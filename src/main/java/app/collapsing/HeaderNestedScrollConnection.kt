package app.collapsing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import androidx.compose.foundation.gestures.FlingBehavior as k_2

/***
 * This custom [NestedScrollConnection] intercepts scroll events related to our header, and scrolls it, instead of the scrollable list below.
 */
internal class HeaderNestedScrollConnection(
    private val headerState: CollapsingHeaderState,
    private val animationSpec: k_2,
) : NestedScrollConnection {

    /** Intercept upward scroll before the content is scrolled. Updates the height of the header, and returns how much the
     * header was able to scroll. The remaining scroll is passed into the scrollable list below.
     * @param available scroll amount that is remaining and can be used.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        // Upward scroll shrinks the header before the list moves; downward scroll goes to the list
        // first.
        val consumed = if (delta < 0) headerState.dragState.dispatchRawDelta(delta) else 0f
        return Offset(0f, consumed)
    }

    /** Intercept downward scroll after the content is scrolled. Updates the height of the header, and returns how much the
     * header was able to scroll. The remaining scroll is been consumed.
     * @param available scroll amount that is remaining and can be used.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        // Downward scroll left over once the list stops expands the header.
        val consumedY = if (delta > 0) headerState.dragState.dispatchRawDelta(delta) else 0f
        return Offset(0f, consumedY)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val remaining = available.y
        // For non-upward flings, consumed equals remaining, so zero is returned and the list keeps
        // the whole fling.
        val consumed = if (remaining < 0f) headerState.animateHeight(animationSpec, remaining) else remaining
        return Velocity(0f, remaining - consumed)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val remaining = available.y
        // For non-downward flings, consumed equals remaining, so nothing is taken here.
        val consumedY = if (remaining > 0f) headerState.animateHeight(animationSpec, remaining) else remaining
        return Velocity(0f, remaining - consumedY)
    }
}
