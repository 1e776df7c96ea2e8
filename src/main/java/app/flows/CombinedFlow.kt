package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The latest values of all [flows] as one list, in order (kind 1), once each has a value. */
class CombinedFlow(flows: Array<Flow<*>>, kind: Int) : Flow<List<Any?>> by combine(flows.asList(), { it.toList() })
