package app.parsing

/** Parses a block's inline content. */
fun interface CallContext {
    fun parse(lines: CharSequence, block: Any)
}
