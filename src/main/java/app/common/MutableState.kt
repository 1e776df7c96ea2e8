package app.common

/** A snapshot state whose value its readers cast themselves. */
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
