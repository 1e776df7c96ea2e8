package tags

/** A tag a node can carry. */
data class Tag(val name: String)
