/*
 * Turns the two share-screen network calls into ApiResult values that the rest of the screen can
 * use. Each method gets a client from the provider and runs its request through call, tagged with
 * an analytics name. It then checks that the response carries a conversation id. Errors from call
 * pass through unchanged. A response with no conversation, or a null conversation_id, becomes an
 * error built by createError, so success values always have a usable id.
 */
package app.dorvotra

import app.adapter.call
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.common.createError
import grok.mapResponsesToTurns
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.grok.ClientProvider
import app.data.ConversationId

internal class DorvoTraRepository(
    private val clientProvider: ClientProvider,
    private val transport: CoroutineContextHolder,
    private val analytics: Analytics,
    private val dispatcher: kotlinx.serialization.json.Json,
) {

    /**
     * On success the value is a ConversationId, which ContinueConversation casts to. For example,
     * a response whose conversation is null yields the "Missing conversationId" error.
     */
    suspend fun cloneConversation(conversationId: String): ApiResult<*> {
        val client = clientProvider.client()
        when (val result = call(client, transport, analytics, "clone_conversation") { CloneConversation(it, conversationId).execute() }) {
            is ApiResultError -> return result
            is ApiResultSuccess -> {
                // The id comes from the cloned conversation in the response, not the id that was
                // passed in.
                val conversationId = result.value.conversation?.conversation_id
                return if (conversationId != null) {
                    ApiResultSuccess(ConversationId(conversationId))
                } else {
                    createError("Missing conversationId")
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Success always holds a DorvoTraResult, which LoadDorvoTra casts to
     * without checking.
     */
    suspend fun getShareLink(conversationId: String): ApiResult<*> {
        val client = clientProvider.client()
        when (val result = call(client, transport, analytics, "get_share_link") { GetShareLink(it, conversationId).execute() }) {
            is ApiResultError -> return result
            is ApiResultSuccess -> {
                val shareLinkResponse = result.value
                // The parameter is the share link id from DorvoTraArgs. The real conversation id
                // is read from the response.
                val conversationId = shareLinkResponse.conversation?.conversation_id
                return if (conversationId != null) {
                    ApiResultSuccess(
                        DorvoTraResult(
                            conversationId,
                            mapResponsesToTurns(
                                dispatcher,
                                conversationId,
                                shareLinkResponse.conversation,
                                shareLinkResponse.responses
                            )
                        )
                    )
                } else {
                    createError("Missing conversationId")
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
