package app.compose

/** One leaf of source information, equal to another leaf of the same value. */
data class SourceLeaf(val value: Any?)
