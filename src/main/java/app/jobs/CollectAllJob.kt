package app.jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import runtime.SnapshotFlows
import selectionui.StateReader

/**
 * Snapshots whose text is equal compare equal under ContentEqualsFilter, so changes outside the
 * text never reach the collector.
 */
internal class CollectAllJob(
    private val owner: ConfigGroup,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner_ = owner
        // Skip the initial value and only react to changes of the text content.
        SnapshotFlows.from(StateReader(owner_, 5))
            .distinctUntilChanged(ContentEqualsFilter)
            .drop(1)
            .collect(StateCollector(owner_, 0))
    }
}
