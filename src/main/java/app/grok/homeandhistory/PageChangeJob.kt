package app.grok.homeandhistory

import com.arkivanov.decompose.router.pages.Pages
import kotlinx.coroutines.flow.update

/**
 * Runs after the pager's selected page changed: the history page, when it becomes the selected
 * one, is resumed (its list refreshed), and the page change the pager started is over.
 */
internal class PageChangeJob(
    private val component: DefaultGrokHomeAndHistoryPagerComponent,
    private val oldPages: Pages<*>,
    private val newPages: Pages<*>,
) {
    suspend fun execute() {
        if (newPages.selectedIndex != oldPages.selectedIndex) {
            val selected = component.childSlots.value.items.getOrNull(newPages.selectedIndex)?.instance
            if (selected is Child.History) {
                selected.historyChild.onResumed()
            }
        }
        component.stateFlow.update { it.copy(isLoading = false) }
    }
}
