package flows

import events.ResultPair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The values of a versioned state flow, one per version: equal values emitted twice still arrive
 * twice. The starting version (Int.MIN_VALUE) holds no value yet and is skipped. [skip] more
 * versions after it are skipped too.
 */
class VersionedFlow(private val flow: StateFlow<ResultPair>, private val skip: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.filter { it.version != Int.MIN_VALUE && it.version - Int.MIN_VALUE > skip }.map { it.data }.collect(collector)
    }
}
