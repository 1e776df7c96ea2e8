package app.list

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.layout.Remeasurement

/**
 * Scroll state of a lazy list or grid, over its layout type [L]. Drag deltas collect in
 * [pendingScroll]; whole pixels are applied to the last layout when it can take them, else the
 * layout is remeasured.
 */
open class LazyScrollState<L : ScrollLayout>(initial: L) {
    var pendingScroll: Float = 0f
    val layoutState: MutableState<L> = mutableStateOf(initial, neverEqualPolicy())
    var hasLookahead: Boolean = false
    var approachLayout: L? = null
    val placementScope: MutableState<Unit> = mutableStateOf(Unit, neverEqualPolicy())
    var remeasurement: Remeasurement? = null

    fun canScrollForward(): Boolean = layoutState.value.canScrollForward

    fun canScrollBackward(): Boolean = layoutState.value.canScrollBackward

    fun currentLayout(): L = layoutState.value

    /** Makes [layout] current: the lookahead pass takes it as the approach layout, the main pass as the shown one. */
    fun applyLayout(layout: L, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean) {
        if (isLookingAhead) {
            approachLayout = layout
        } else {
            layoutState.value = layout
        }
    }

    fun notifyScrolled(delta: Float, layout: L) {
    }
}

/** What the scroll state reads of one measured layout pass. */
interface ScrollLayout {
    val canScrollForward: Boolean
    val canScrollBackward: Boolean
}

/** Scroll state of a lazy list. */
class ChatListState(initial: Selection) : LazyScrollState<Selection>(initial)
