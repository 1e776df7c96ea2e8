package app.settings

import api.ChatCall
import calls.executeCall
import clients.ClientProvider
import conversations.ClearConversations
import pellevo.ChatClient
import kotlinx.coroutines.CoroutineScope
import outcome.Failure
import outcome.Success

class SoftDeleteConversationsCoroutine(
    private val owner: DataControlsComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = owner.api
        val chatClient: ChatClient = (api.clients as ClientProvider).chatClient()
        val result = executeCall(chatClient, api.config, api.callOptions, "soft_delete_all_conversations", ChatCall(2, null))
        // A failed call sends FailureEvent and leaves local conversations as they are. Only
        // success clears them, and that happens before ConversationsDeletedEvent is sent.
        when (result) {
            is Failure -> {
                owner.events.send(FailureEvent)
                return
            }
            is Success -> owner.conversationStore.dispatch(ClearConversations)
        }
        owner.events.send(ConversationsDeletedEvent)
    }
}
