package relocation

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect as c_2
import androidx.compose.ui.relocation.bringIntoView

class BringIntoViewRequesterImpl : BringIntoViewRequester {
    /**
     * Starts empty with room for 16 nodes; nodes add and remove themselves.
     */
    val requesters: MutableVector<BringIntoViewRequesterNode> =
        MutableVector<BringIntoViewRequesterNode>(16)

    override suspend fun bringIntoView(rect: c_2?) {
        // Snapshot of the registered nodes; each one is asked to bring the rect into view in turn.
        val arr = this.requesters.asMutableList()
        val count = this.requesters.size
        var i = 0
        while (i < count) {
            // Nodes are asked in registration order, each given the same rect.
            arr[i].bringIntoView { rect }
            i = i + 1
        }
    }
}
