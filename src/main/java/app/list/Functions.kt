package app.list

/** Gives the item at an index of a lazy list's content. */
fun interface Functions {
    fun itemAt(index: Int): Any?
}
