package app.mapping

/** Maps an index to the value shown for it. */
fun interface ValueMapper {
    fun map(value: Int): Any?
}
