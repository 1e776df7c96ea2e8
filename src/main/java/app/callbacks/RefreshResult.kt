package app.callbacks

import kotlinx.coroutines.flow.FlowCollector

/** A collector that refresh results are emitted to (a coroutines FlowCollector). */
fun interface RefreshResult : FlowCollector<Any?>
