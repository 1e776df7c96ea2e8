package app.grok.compose

/** A pager's pages and the index of the selected one. */
data class PageStack(val index: Int, val pages: List<Any?>)
