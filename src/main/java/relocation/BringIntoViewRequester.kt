package relocation

import androidx.compose.ui.geometry.Rect

/** Asks the scrollable parents of the nodes it is attached to to bring a rect of them into view. */
interface BringIntoViewRequester {
    /** Brings [rect] (null: the whole node) into view; returns once that is done. */
    suspend fun bringIntoView(rect: Rect?)
}
