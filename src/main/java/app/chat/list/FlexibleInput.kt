package app.chat.list

import app.binding.ActionBinding
import app.conversation.HistoryEvents
import app.data.ConversationId
import app.grok.history.HistoryItem
import app.history.ConversationItem
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.source.HistorySource
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import conversation.HistoryConversationPayload
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A history list's controller, kept in the history screen's instance keeper: kind 0 the
 * conversations, 1 the generated media, 2 the pinned conversations (shown while
 * [pinnedChatsFlagLoader] allows). It reads its source and the history events in its own scope,
 * which ends when the keeper destroys it.
 *
 * The list loads its first page at once and again whenever its source reports a change (the
 * Observe*Collectors); [loadMore] appends the next page. A row's menu makes it the actionable
 * item, which the rename, delete and pin actions then work on.
 */
class FlexibleInput(
    val source: HistorySource,
    val events: HistoryEvents,
    mainImmediateContext: CoroutineContext,
    val kind: Int,
    val pinnedChatsFlagLoader: PinnedChatsFlagLoader? = null,
) : InstanceKeeper.Instance {
    val scope = CoroutineScope(mainImmediateContext + SupervisorJob())

    val mutableState = MutableStateFlow<HistoryListState>(DataMissingState)
    val state: StateFlow<HistoryListState> = mutableState

    init {
        scope.launch { reload() }
        scope.launch {
            when (kind) {
                0 -> ObserveConversationsCollector(this@FlexibleInput).invoke(this)
                2 -> ObservePinnedItemsCollector(this@FlexibleInput).invoke(this)
                else -> ObserveMediaFilterCollector(this@FlexibleInput, null).invoke(this)
            }
        }
        // A conversation restored (or deleted for good) on the recently deleted screen changes the conversation lists.
        if (kind != 1) scope.launch { events.deletions.updates.collect { reload() } }
    }

    /** Loads the first page again, keeping an open menu or dialog on its row. */
    suspend fun reload() {
        if (kind == 2 && pinnedChatsFlagLoader?.isAndroidPinnedChatsEnabled() == false) {
            mutableState.value = Data()
            return
        }
        when (val result = source.listConversations("")) {
            is ApiResultError -> if (mutableState.value !is Data) mutableState.value = ErrorEffect(result)
            is ApiResultSuccess -> mutableState.update { previous ->
                val items = result.value.conversations.map(::itemOf)
                val kept = previous as? Data ?: Data()
                kept.copy(items = items, cursor = result.value.nextPageToken, isLoadingMore = false)
            }
        }
    }

    fun loadMore() {
        val current = mutableState.value as? Data ?: return
        val cursor = current.cursor ?: return
        if (current.isLoadingMore) return
        mutableState.value = current.copy(isLoadingMore = true)
        scope.launch {
            val result = source.listConversations(cursor)
            mutableState.update { state ->
                val data = state as? Data ?: return@update state
                when (result) {
                    is ApiResultError -> data.copy(isLoadingMore = false)
                    is ApiResultSuccess -> data.copy(
                        items = data.items + result.value.conversations.map(::itemOf),
                        cursor = result.value.nextPageToken,
                        isLoadingMore = false,
                    )
                }
            }
        }
    }

    /** [item] is the row's conversation id, its payload or the row itself. */
    fun onItemMenuClicked(item: Any) {
        val id = when (item) {
            is ConversationId -> item
            is HistoryConversationPayload -> item.conversationId
            is Item -> item.historyItem.id
            else -> return
        }
        mutableState.update { state ->
            val data = state as? Data ?: return@update state
            val row = data.items.filterIsInstance<Item>().firstOrNull { it.historyItem.id == id }
            data.copy(actionableItem = row, editableItem = null, isDeleteConfirmationPending = false)
        }
    }

    fun onRenameClicked() = mutableState.update { state ->
        val data = state as? Data ?: return@update state
        data.copy(editableItem = data.actionableItem)
    }

    fun onTitleChanged(title: String) = mutableState.update { state ->
        val data = state as? Data ?: return@update state
        val editable = data.editableItem ?: return@update state
        data.copy(editableItem = editable.copy(historyItem = editable.historyItem.copy(title = title)))
    }

    fun onDeleteClicked() = mutableState.update { state ->
        val data = state as? Data ?: return@update state
        data.copy(isDeleteConfirmationPending = data.actionableItem != null)
    }

    fun onDismissed() = mutableState.update { state ->
        val data = state as? Data ?: return@update state
        data.copy(actionableItem = null, editableItem = null, isDeleteConfirmationPending = false)
    }

    fun onRenameConfirmed() {
        val data = mutableState.value as? Data ?: return
        val edited = data.editableItem ?: return
        onDismissed()
        scope.launch { source.updateTitle(bindingOf(edited), edited.historyItem.title) }
    }

    fun onDeleteConfirmed() {
        val data = mutableState.value as? Data ?: return
        val item = data.actionableItem ?: return
        onDismissed()
        scope.launch(block = DeleteHistoryItem(this, item, item.historyItem.id))
    }

    fun onPinToggled() {
        val data = mutableState.value as? Data ?: return
        val item = data.actionableItem ?: return
        onDismissed()
        scope.launch { source.setStarred(bindingOf(item), !item.historyItem.starred) }
    }

    override fun onDestroy() {
        scope.cancel()
    }

    companion object {
        /** A page's row as the list holds it. */
        fun itemOf(conversation: ConversationItem): Item =
            Item(
                HistoryItem(
                    id = ConversationId(conversation.id.conversationId),
                    title = conversation.title,
                    media = conversation.id.url,
                    starred = conversation.starred,
                ),
                isLoading = false,
            )

        /** The key the source takes for a row. */
        fun bindingOf(item: Item): ActionBinding =
            ActionBinding(null, item.historyItem.id.value, item.historyItem.media)
    }
}
