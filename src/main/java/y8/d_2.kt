package y8

/** The pages of a pager and the index of the page it opens on. */
class d_2<T>(val initialPage: Int, val pages: List<T>)
