// Stands in for Compose foundation's LazyStaggeredGridState and LazyStaggeredGridLaneInfo (their
// internal members, which the lane lookup reads: the measured layout, and the item-to-lane table).
package app.lanes

import androidx.compose.runtime.State

interface LaneSelector {
    val state: State<Any?>
    val mapping: LaneMapping
}

interface LaneMapping {
    val anchor: Int
    val lanes: IntArray

    fun ensureValidIndex(requestedIndex: Int)

    fun getLane(itemIndex: Int): Int

    fun findPreviousItemIndex(item: Int, lane: Int): Int

    fun assignedToLane(item: Int, lane: Int): Boolean
}

/** The measured layout: its span provider (positionTracker) tracks the item the lookup starts at. */
interface LaneState {
    val positionTracker: PositionTracker

    fun interface PositionTracker {
        fun track(itemIndex: Int)
    }
}
