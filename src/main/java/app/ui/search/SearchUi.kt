package app.ui.search

/** Helpers of the search UI. */
object SearchUi {
    @JvmStatic
    fun <T> singletonListOf(item: T): List<T> = java.util.Collections.singletonList(item)
}
