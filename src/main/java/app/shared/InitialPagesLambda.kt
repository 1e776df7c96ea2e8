package app.shared

import app.pages.PageConfig
import com.arkivanov.decompose.router.pages.Pages

/** The tasks pager's initial pages: its one page, selected. */
class InitialPagesLambda(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Pages(listOf(PageConfig), 0)
}
