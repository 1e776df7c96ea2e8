package app.pager

/** One page of a pager's items: the key its remembered state is tied to, and its current item (null while it has none). */
interface PageEntry {
    fun key(): Any?

    fun value(): Any?
}
