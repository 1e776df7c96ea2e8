package app.pages

import com.arkivanov.decompose.value.Value

/** The tasks screen's pager as its scaffold draws it: its pages, refresh, the new-task action and page selection. */
interface PagesHost {
    val pages: Value<*>

    fun refresh()

    fun onNewTaskClick()

    fun onPageSelected(index: Int)
}
