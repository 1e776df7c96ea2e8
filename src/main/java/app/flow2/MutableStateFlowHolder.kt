package app.flow2

import kotlinx.coroutines.flow.MutableStateFlow

/** A mutable state flow of any value (coroutines' MutableStateFlow). */
typealias MutableStateFlowHolder = MutableStateFlow<Any?>
