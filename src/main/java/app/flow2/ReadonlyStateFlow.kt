package app.flow2

import kotlinx.coroutines.flow.StateFlow

/** A read-only state flow of any value (coroutines' StateFlow). */
typealias ReadonlyStateFlow = StateFlow<Any?>
