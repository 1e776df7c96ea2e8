package paging

/** A paged list with the index of the entry it is anchored on (-1 for none). */
class PagedState(val items: List<Any?>, val anchorIndex: Int) {
    fun entryAt(index: Int, items: List<Any?>): Any? = items.getOrNull(index)
}
