package app.flow2

/**
 * A state flow whose values the state-machine coroutines read and compare untyped.
 */
typealias MutableStateFlow = kotlinx.coroutines.flow.MutableStateFlow<Any?>
