package app.chat.list

import app.data.ConversationId
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A conversation list's UI state from its controller's state and the selected conversation:
 * loaded data becomes a [ConversationListState] that marks the selected conversation as active
 * (variant 0 the pinned list, 1 the conversation list); other states pass unchanged.
 */
internal class ActiveItemsFlow(
    private val upstream: Flow<Pair<HistoryListState, ConversationId?>>,
    private val variant: Int,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect { (state, activeId) ->
            collector.emit(
                when (state) {
                    is Data -> ConversationListState(
                        items = state.items.toImmutableList(),
                        canLoadMore = state.cursor != null,
                        actionableItem = state.editableItem ?: state.actionableItem,
                        isDeleteConfirmationVisible = state.isDeleteConfirmationPending,
                        activeConversationId = activeId,
                    )
                    else -> state
                },
            )
        }
    }
}
