/*
 * Chooses which flow to relay: false picks the fixed fallback, and true calls flowProvider again
 * each time; emitAll suspends until the chosen flow completes.
 */
package app.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ConditionalFlowSelector(
    val fallbackFlow: Flow<*>,
    val flowProvider: () -> Flow<*>,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Boolean) {
        val targetFlow: Flow<*> =
            if (!value) fallbackFlow else flowProvider()
        collector.emitAll(targetFlow)
    }
}
