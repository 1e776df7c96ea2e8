package app.grid

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.layout.Remeasurement

/**
 * Scroll state of a lazy grid. Drag deltas collect in [pendingScroll]; whole pixels are applied to
 * the last layout when it can take them, else the layout is remeasured.
 */
class MfaLoadDevicesFailedState(initial: Anchor) {
    var pendingScroll: Float = 0f
    val layoutState: MutableState<Anchor> = mutableStateOf(initial, neverEqualPolicy())
    var hasLookahead: Boolean = false
    var approachLayout: Anchor? = null
    val placementScope: MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())
    var remeasurement: Remeasurement? = null

    /** The distance the last scroll moved the content; 0 before any scroll. */
    var lastScrolled: Float = 0f
        private set

    fun canScrollForward(): Boolean = layoutState.value.canScrollForward

    fun canScrollBackward(): Boolean = layoutState.value.canScrollBackward

    fun currentLayout(): Anchor = layoutState.value

    /** Makes [layout] current: the lookahead pass takes it as the approach layout, the main pass as the shown one. */
    fun applyLayout(layout: Anchor, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) {
        if (isLookingAhead) {
            approachLayout = layout
        } else {
            layoutState.value = layout
        }
    }

    fun notifyScrolled(delta: Float, layout: Anchor) {
        lastScrolled = delta
    }
}
