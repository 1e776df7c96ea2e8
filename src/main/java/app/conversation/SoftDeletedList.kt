package app.conversation

import app.adapter.call
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.data.ConversationId
import app.grok.history.HistoryItem
import app.grok.ClientProvider
import app.result.ApiResult
import pellevo.ChatClient

/** The recently deleted list's calls are analysed like every other call. */
typealias ChannelConfig = Analytics

/** A soft-deleted conversation as the recently deleted list shows it: a history item. */
typealias Conversation = HistoryItem

/** One page of a list and the token of the next (null: the last page). */
data class ListResult<T>(
    val items: List<T>,
    val nextPageToken: String?,
) {
    /** The recently deleted list's name for the next page's token. */
    val cursor: String?
        get() = nextPageToken
}

/** The history repositories' client: the chat service. */
internal fun ClientProvider.client(): ChatClient = chatClient()

/** A call on the chat client tagged [name], through [app.adapter.call]. */
internal suspend fun <T> ChatClient.execute(
    name: String,
    channelConfig: ChannelConfig,
    callOptions: CoroutineContextHolder,
    block: suspend ChatClient.() -> T,
): ApiResult<T> = call(callOptions, channelConfig, name, block)
