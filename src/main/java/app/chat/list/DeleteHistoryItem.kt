package app.chat.list

import app.data.ConversationId
import app.result.ApiResultSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Deletes [item] (conversation [id]) through the controller's source: the row shows as loading
 * while the call runs, and leaves the list once it succeeded (it stays, no longer loading, when
 * the call failed).
 */
internal class DeleteHistoryItem(
    private val controller: FlexibleInput,
    private val item: Item,
    private val id: ConversationId,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        setLoading(true)
        val result = controller.source.softDeleteConversation(FlexibleInput.bindingOf(item))
        if (result is ApiResultSuccess) {
            controller.mutableState.update { state ->
                val data = state as? Data ?: return@update state
                data.copy(items = data.items.filterNot { it is Item && it.historyItem.id == id })
            }
        } else {
            setLoading(false)
        }
    }

    private fun setLoading(loading: Boolean) = controller.mutableState.update { state ->
        val data = state as? Data ?: return@update state
        data.copy(items = data.items.map { if (it is Item && it.historyItem.id == id) it.copy(isLoading = loading) else it })
    }
}
