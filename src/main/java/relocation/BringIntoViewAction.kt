package relocation

import B2.A1_2
import kotlinx.coroutines.CoroutineScope
import q5.a_2

class BringIntoViewAction(val node: ResponderNode, val action: A1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the node and action straight to a_2.p; nothing else happens here.
        a_2.p(node, action)
    }
}
