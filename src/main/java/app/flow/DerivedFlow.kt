package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A value derived from [source] that moves on only when it changes (kind 2: the grid's item count
 * and last visible index, for loading more).
 */
class DerivedFlow(private val source: Flow<*>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.distinctUntilChanged().collect(collector)
    }
}
