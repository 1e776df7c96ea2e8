package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** [upstream] without its nulls (a pager's generations before the first one). */
class FlowWrapper(upstream: Flow<Any?>) : Flow<Any> by upstream.filterNotNull()
