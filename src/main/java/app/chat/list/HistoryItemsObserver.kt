package app.chat.list

import kotlinx.coroutines.CoroutineScope

/**
 * Watches the conversation list: a loaded page with no rows while more pages exist asks for the
 * next page, so the list never stops on an empty page.
 */
internal class HistoryItemsObserver(private val component: HistoryComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        component.historyItemsState.collect { state ->
            if (state is ConversationListState && state.items.isEmpty() && state.canLoadMore) {
                component.onEvent(OnLoadMore)
            }
        }
    }
}
