package app.chat.input

import kotlinx.coroutines.CoroutineScope
import lambdas.CollectorLambdas
import lambdas.StateLambdas
import target.CollectTarget

class CollectFlowCoroutine(
    val sourceFlow: W2.e0_2<*>,
    val targetState: W2.e0_2<*>,
    val scope: CollectTarget,
) : suspend (CoroutineScope) -> Unit {

    // Collects the flow built from the source state and hands each value to the target.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val flow =
            W2.z_2.C(
                StateLambdas(sourceFlow, 3),
            )
        // collect suspends this coroutine until the flow completes or the calling scope is
        // cancelled.
        flow.collect(CollectorLambdas(2, targetState, scope))
    }
}
