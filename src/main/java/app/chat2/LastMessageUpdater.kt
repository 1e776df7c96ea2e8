/*
 * Acts as a function from ChatUiItem to ChatUiItem. It builds a new AgentMessage from the
 * response, the controller's pendingMessage and, when one is given, the previous agent message. It
 * then returns a copy of the item with that message as the second argument and null as the other
 * four. Both kinds set the type to TEXT_RESPONSE and take searchResults, xPosts and cardData from
 * pendingMessage. Without a previous message, a new message is built with empty text and the
 * controller's imageAttachmentCount and imageAspectRatio.
 */
package app.chat2

import common.GrokHelpers
import app.source.FeedSource
import app.source.SourceFactory
import app.util3.AppUtils
import pellevo.AddResponseResponse

// Kind 0 stores the response id and the deep search state; any other kind stamps a new
// start time and attaches the reasoning layout of the response.
class LastMessageUpdater private constructor(
    private val kind: Int,
    private val response: AddResponseResponse,
    private val chatState: ChatController,
    private val lastMessage: AgentMessage?,
) : (ChatUiItem) -> ChatUiItem {

    /**
     * Taking the response first selects kind 0. The two constructors differ only in parameter
     * order, which Kotlin tells apart by the argument types.
     */
    constructor(response: AddResponseResponse, chatState: ChatController, lastMessage: AgentMessage?) :
        this(0, response, chatState, lastMessage)

    /**
     * Taking the last message first selects kind 1. Only 0 and 1 can be set, and any kind other
     * than 0 reaches the else branch.
     */
    constructor(lastMessage: AgentMessage?, chatState: ChatController, response: AddResponseResponse) :
        this(1, response, chatState, lastMessage)

    override fun invoke(item: ChatUiItem): ChatUiItem {
        return when (kind) {
            0 -> {
                // The server response id is used only for a soft stop; otherwise the local id is
                // kept. For example, is_soft_stop false gives "local_default_agent_message_id".
                val s =
                    if (response.is_soft_stop) response.response_id
                    else "local_default_agent_message_id"

                // A null result here drops the deep search from the message in both paths below.
                val deepSearch = AppUtils.toResponseContent(chatState.pendingMessage.deepSearch)

                val message: AgentMessage =
                    if (lastMessage != null) {
                        // An existing message that had a deep search keeps that deep search's
                        // streamingSince and isExpanded. Otherwise it gets the default source and
                        // stays collapsed.
                        lastMessage.copy(
                            s,
                            null,
                            null,
                            null,
                            null,
                            false,
                            ResponseType.TEXT_RESPONSE,
                            chatState.pendingMessage.searchResults,
                            chatState.pendingMessage.xPosts,
                            null,
                            0,
                            null,
                            null,
                            if (deepSearch != null)
                                deepSearch.copy(
                                    streamingSince = lastMessage.deepSearch?.streamingSince ?: SourceFactory.instance.defaultSource(),
                                    isExpanded = lastMessage.deepSearch?.isExpanded ?: false
                                )
                            else
                                null,
                            null,
                            chatState.pendingMessage.cardData
                        )
                    } else {
                        // A fresh message gets its deep search expanded and streaming from the
                        // default source.
                        AgentMessage(
                            s,
                            "",
                            null,
                            null,
                            null,
                            false,
                            ResponseType.TEXT_RESPONSE,
                            chatState.pendingMessage.searchResults,
                            chatState.pendingMessage.xPosts,
                            null,
                            null,
                            chatState.imageAttachmentCount,
                            chatState.imageAspectRatio,
                            null,
                            0,
                            deepSearch?.copy(
                                streamingSince = SourceFactory.instance.defaultSource(),
                                isExpanded = true
                            ),
                            null,
                            chatState.pendingMessage.cardData
                        )
                    }

                item.copy(null, message, null, null, null)
            }

            else -> {
                // This is taken once before the branch, so either path stamps the same default
                // source value.
                val streamingSince: FeedSource = SourceFactory.instance.defaultSource()

                val message: AgentMessage =
                    if (lastMessage != null) {
                        // The reasoning layout from this response is attached whether or not a
                        // previous message exists.
                        lastMessage.copy(
                            null,
                            null,
                            null,
                            streamingSince,
                            null,
                            false,
                            ResponseType.TEXT_RESPONSE,
                            chatState.pendingMessage.searchResults,
                            chatState.pendingMessage.xPosts,
                            null,
                            0,
                            null,
                            null,
                            null,
                            GrokHelpers.getReasoningLayout(response),
                            chatState.pendingMessage.cardData
                        )
                    } else {
                        AgentMessage(
                            null,
                            "",
                            null,
                            streamingSince,
                            null,
                            false,
                            ResponseType.TEXT_RESPONSE,
                            chatState.pendingMessage.searchResults,
                            chatState.pendingMessage.xPosts,
                            null,
                            null,
                            chatState.imageAttachmentCount,
                            chatState.imageAspectRatio,
                            null,
                            0,
                            null,
                            GrokHelpers.getReasoningLayout(response),
                            chatState.pendingMessage.cardData
                        )
                    }

                item.copy(null, message, null, null, null)
            }
        }
    }
}
