package keys

/** A key of the image loader's extras. */
data class ExtraKey(val name: String)
