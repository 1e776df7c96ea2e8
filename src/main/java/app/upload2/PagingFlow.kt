package app.upload2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A pager's pages as a feed reads them; kind names the feed (2 the public media feed). The pages
 * pass through as the pager emits them.
 */
class PagingFlow(
    private val pages: Flow<*>,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        pages.collect(collector)
    }
}
