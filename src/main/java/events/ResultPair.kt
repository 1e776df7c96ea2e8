package events

/** A value with the version it was emitted at. */
data class ResultPair(val version: Int, val data: Any?)
