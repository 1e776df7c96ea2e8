/*
 * Suspending block that calls bringIntoView on the node and passes the action lambda through
 * unchanged.
 */
package relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.relocation.bringIntoView
import kotlinx.coroutines.CoroutineScope

class BringIntoViewAction(val node: ResponderNode, val action: () -> Rect?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.bringIntoView(action)
    }
}
