package relocation

import androidx.compose.runtime.collection.MutableVector
import o3.c_2
import q5.a_2

class BringIntoViewRequesterImpl : BringIntoViewRequester {
    /**
     * Starts empty with room for 16 nodes; nodes add and remove themselves.
     */
    val requesters: MutableVector<BringIntoViewRequesterNode> =
        MutableVector(0, arrayOfNulls<BringIntoViewRequesterNode>(16))

    suspend fun bringIntoView(rect: c_2?) {
        // Snapshot of the registered nodes; each one is asked to bring the rect into view in turn.
        val arr = this.requesters.x
        val count = this.requesters.Z
        var i = 0
        while (i < count) {
            // Nodes are asked in registration order, each given the same rect.
            a_2.p(arr[i] as BringIntoViewRequesterNode, { rect })
            i = i + 1
        }
    }
}
