/*
 * Collects the owner's state from a snapshot-backed flow and hands each value whose selected key
 * differs from the previous one to a StateCollector for the owner, starting with the first value.
 */
package app.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import lambdas.KeySelector
import runtime.SnapshotFlows
import selectionui.StateReader

internal class CollectJob(
    private val owner: ConfigGroup,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner_ = owner
        SnapshotFlows.from(StateReader(owner_, 4))
            .distinctUntilChangedBy(KeySelector(15))
            .collect(StateCollector(owner_, 1))
    }
}
