package app.adapters

import kotlinx.coroutines.flow.Flow

/** Kind 2: the values of [upstream] as they come (a pager's generations, for their lists). */
class FlowAdapter(upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> by upstream
