package app.navigation.pages

import app.navigation.PagesNavigation
import com.arkivanov.decompose.router.pages.select

/** Selects a page of a pager's navigation (Decompose's select), calling [onComplete] with the new and old pages. */
object PageSelection {
    @JvmStatic
    fun select(navigation: PagesNavigation, index: Int, onComplete: (Any?, Any?) -> Any?) {
        navigation.select(index) { new, old -> onComplete(new, old) }
    }
}
