/*
 * A coroutine body that asks the chat client to soft-delete all conversations through the shared
 * API call helper and reports the outcome on the owner's channel. A failure sends FAILURE and
 * returns at once. A success first dispatches ClearConversations to the conversation store and
 * then sends CONVERSATIONS_DELETED. The string argument names the call for the helper.
 */
package app.settings

import settings.stack.DeleteAllConversationsJob
import app.adapter.callApi as executeCall
import conversations.ClearConversations
import pellevo.ChatClient
import kotlinx.coroutines.CoroutineScope
import app.settings.SettingsUiEvent.CONVERSATIONS_DELETED as ConversationsDeletedEvent
import app.result.ApiResultError as Failure
import app.result.ApiResultSuccess as Success
import app.settings.SettingsUiEvent.FAILURE as FailureEvent

class SoftDeleteConversationsCoroutine(
    private val owner: DataControlsComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = owner.api
        val chatClient: ChatClient = api.clients.chatClient()
        val result = executeCall(chatClient, api.config, api.callOptions, "soft_delete_all_conversations", DeleteAllConversationsJob())
        when (result) {
            is Failure -> {
                owner.channel.send(FailureEvent)
                return
            }
            is Success -> owner.conversationStore.dispatch(ClearConversations)
        }
        owner.channel.send(ConversationsDeletedEvent)
    }
}
