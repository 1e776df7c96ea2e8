package app.stream

/** The state of a stream: whether it is open. */
data class StreamState(val open: Boolean = false)
