package app.transforms

import kotlinx.coroutines.flow.FlowCollector

/** A flow transform: gets each value and emits what it wants downstream. */
typealias EmitTransform = suspend FlowCollector<Any?>.(Any?) -> Unit
