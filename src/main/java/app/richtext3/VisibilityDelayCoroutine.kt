package app.richtext3

import W2.e0_2
import app.context.D_2 as CoroutineScopes

class VisibilityDelayCoroutine(
    val visibleState: e0_2
) : suspend (app.context.A_2) -> Unit {

    /**
     * The state becomes true only after CoroutineScopes.l(100L) returns. If cancelled before then,
     * it stays false.
     */
    override suspend fun invoke(scope: app.context.A_2) {
        CoroutineScopes.l(100L)
        visibleState.value = true
    }
}
