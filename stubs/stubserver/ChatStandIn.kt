// Stands in for the app's servers: the conversation RPCs of pellevo.Chat, written from the app's own callers
// and Wire messages; state in memory only. The model's reply is a fixed stand-in text that says it is one:
// nothing here computes what a model would (its follow-up suggestions only ask more about the message's
// longest words). The conversation list is the caller's own (each conversation kept with the user who made it).
package stubserver

import com.squareup.wire.ProtoAdapter
import pellevo.AddResponseRequest
import pellevo.AddResponseResponse
import pellevo.CloneConversationRequest
import pellevo.CloneConversationResponse
import pellevo.Conversation
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.CreateConversationRequest
import pellevo.DeleteConversationRequest
import pellevo.DeleteShareLinkRequest
import pellevo.FollowUpSuggestion
import pellevo.FollowUpSuggestions
import pellevo.GenerateTitleResponse
import pellevo.GetConversationRequest
import pellevo.GetShareLinkRequest
import pellevo.GetShareLinkResponse
import pellevo.ListConversationsRequest
import pellevo.ListConversationsResponse
import pellevo.ListImageGenerationsRequest
import pellevo.ListImageGenerationsResponse
import pellevo.ListResponsesRequest
import pellevo.ListResponsesResponse
import pellevo.ListSoftDeletedConversationsRequest
import pellevo.ListSoftDeletedConversationsResponse
import pellevo.Response
import pellevo.RestoreSoftDeletedConversationRequest
import pellevo.ShareConversationRequest
import pellevo.ShareConversationResponse
import pellevo.SoftDeleteAllConversationsRequest
import pellevo.SoftDeleteConversationRequest
import pellevo.StopConversationInflightResponsesRequest
import pellevo.StreamingVideoGenerationResponse
import pellevo.UpdateConversationRequest
import pellevo.UpdateConversationResponse
import okhttp3.Headers
import okio.ByteString
import java.time.Instant
import java.util.UUID

/** [callerOf] names the user a request comes from; [store] serves a file on the assets host (a generated video). */
class ChatStandIn(private val callerOf: (Headers) -> String, private val store: (path: String, mime: String, bytes: ByteString) -> Unit) {
    private class Stored(var conversation: Conversation, val responses: MutableList<Response>, val owner: String, var deleted: Boolean = false)

    private val conversations = LinkedHashMap<String, Stored>()
    private val shareLinks = LinkedHashMap<String, String>()

    /** Whether [id] names a conversation that is not deleted (voice tokens are refused for others). */
    fun exists(id: String): Boolean = conversations[id]?.deleted == false

    fun register(routes: GrpcRoutes) {
        routes.unary("/pellevo.Chat/CreateConversation", CreateConversationRequest.ADAPTER, Conversation.ADAPTER) { request, headers ->
            create(request, callerOf(headers)).conversation
        }
        routes.streaming("/pellevo.Chat/CreateConversationAndRespond", CreateConversationAndRespondRequest.ADAPTER,
            CreateConversationAndRespondResponseChunk.ADAPTER) { request, headers ->
            val created = request.conversation ?: CreateConversationRequest()
            val stored = create(created, callerOf(headers))
            listOf(
                CreateConversationAndRespondResponseChunk(conversation = stored.conversation),
            ) + respond(stored, request.message.ifEmpty { created.add_response_request?.message.orEmpty() },
                files = request.file_attachments.map { it.file_metadata_id }).map { CreateConversationAndRespondResponseChunk(response = it) } +
                CreateConversationAndRespondResponseChunk(title = GenerateTitleResponse(new_title = stored.conversation.title))
        }
        routes.streaming("/pellevo.Chat/AddResponse", AddResponseRequest.ADAPTER, AddResponseResponse.ADAPTER) { request, _ ->
            if (request.tool_overrides?.video_gen == true) videoSteps(live(request.conversation_id))
            else respond(live(request.conversation_id), request.message, request.parent_response_id, request.file_attachments.map { it.file_metadata_id })
        }
        routes.unary("/pellevo.Chat/GetConversation", GetConversationRequest.ADAPTER, Conversation.ADAPTER) { request, _ ->
            live(request.conversation_id).conversation
        }
        routes.unary("/pellevo.Chat/ListConversations", ListConversationsRequest.ADAPTER, ListConversationsResponse.ADAPTER) { request, headers ->
            val caller = callerOf(headers)
            val all = conversations.values.filter { !it.deleted && it.owner == caller && (request.pinned == null || it.conversation.starred == request.pinned) && (request.query == null || it.conversation.title.contains(request.query, ignoreCase = true)) }
            val (page, next) = page(all.map { it.conversation }.sortedByDescending { it.modify_time }, request.page_size.toInt(), request.page_token)
            ListConversationsResponse(next_page_token = next, conversations = page)
        }
        routes.unary("/pellevo.Chat/UpdateConversation", UpdateConversationRequest.ADAPTER, UpdateConversationResponse.ADAPTER) { request, _ ->
            val stored = live(request.conversation_id)
            stored.conversation = stored.conversation.copy(
                title = request.title ?: stored.conversation.title,
                starred = request.starred ?: stored.conversation.starred,
                modify_time = Instant.now(),
            )
            UpdateConversationResponse(conversation = stored.conversation)
        }
        routes.unary("/pellevo.Chat/ListResponses", ListResponsesRequest.ADAPTER, ListResponsesResponse.ADAPTER) { request, _ ->
            // Replies are complete when they are sent, so none is ever in flight.
            ListResponsesResponse(responses = live(request.conversation_id).responses.toList(), inflight_responses = emptyList())
        }
        routes.unary("/pellevo.Chat/StopConversationInflightResponses", StopConversationInflightResponsesRequest.ADAPTER, ProtoAdapter.EMPTY) { request, _ ->
            live(request.conversation_id)
        }
        routes.unary("/pellevo.Chat/SoftDeleteConversation", SoftDeleteConversationRequest.ADAPTER, ProtoAdapter.EMPTY) { request, _ ->
            live(request.conversation_id).deleted = true
        }
        routes.unary("/pellevo.Chat/SoftDeleteAllConversations", SoftDeleteAllConversationsRequest.ADAPTER, ProtoAdapter.EMPTY) { _, headers ->
            val caller = callerOf(headers)
            conversations.values.filter { it.owner == caller }.forEach { it.deleted = true }
        }
        routes.unary("/pellevo.Chat/ListSoftDeletedConversations", ListSoftDeletedConversationsRequest.ADAPTER,
            ListSoftDeletedConversationsResponse.ADAPTER) { request, headers ->
            val caller = callerOf(headers)
            val (page, next) = page(conversations.values.filter { it.deleted && it.owner == caller }.map { it.conversation }, request.page_size, request.page_token)
            ListSoftDeletedConversationsResponse(next_page_token = next, conversations = page)
        }
        routes.unary("/pellevo.Chat/RestoreSoftDeletedConversation", RestoreSoftDeletedConversationRequest.ADAPTER, ProtoAdapter.EMPTY) { request, _ ->
            val stored = conversations[request.conversation_id]?.takeIf { it.deleted } ?: throw GrpcFailure.notFound("deleted conversation ${request.conversation_id}")
            stored.deleted = false
        }
        routes.unary("/pellevo.Chat/DeleteConversation", DeleteConversationRequest.ADAPTER, ProtoAdapter.EMPTY) { request, _ ->
            conversations.remove(request.conversation_id) ?: throw GrpcFailure.notFound("conversation ${request.conversation_id}")
            shareLinks.values.removeAll { it == request.conversation_id }
        }
        routes.unary("/pellevo.Chat/ShareConversation", ShareConversationRequest.ADAPTER, ShareConversationResponse.ADAPTER) { request, _ ->
            live(request.conversation_id)
            val id = shareLinkOf(request.conversation_id) ?: UUID.randomUUID().toString().also { shareLinks[it] = request.conversation_id }
            ShareConversationResponse(share_link_id = id)
        }
        routes.unary("/pellevo.Chat/GetShareLink", GetShareLinkRequest.ADAPTER, GetShareLinkResponse.ADAPTER) { request, _ ->
            // The app asks by share link id (a shared-conversation link) or by conversation id.
            val conversationId = shareLinks[request.conversation_id] ?: request.conversation_id
            val linkId = shareLinkOf(conversationId) ?: throw GrpcFailure.notFound("share link")
            val shared = live(conversationId)
            GetShareLinkResponse(share_link_id = linkId, conversation = shared.conversation, responses = shared.responses)
        }
        routes.unary("/pellevo.Chat/DeleteShareLink", DeleteShareLinkRequest.ADAPTER, ProtoAdapter.EMPTY) { request, _ ->
            shareLinks.remove(request.share_link_id) ?: throw GrpcFailure.notFound("share link ${request.share_link_id}")
        }
        routes.unary("/pellevo.Chat/CloneConversation", CloneConversationRequest.ADAPTER, CloneConversationResponse.ADAPTER) { request, headers ->
            val shared = live(shareLinks[request.share_link_id] ?: throw GrpcFailure.notFound("share link ${request.share_link_id}"))
            val now = Instant.now()
            val id = UUID.randomUUID().toString()
            val clone = shared.conversation.copy(conversation_id = id, starred = false, create_time = now, modify_time = now)
            conversations[id] = Stored(clone, shared.responses.toMutableList(), callerOf(headers))
            CloneConversationResponse(conversation = clone)
        }
        // No image is generated here, so the list of generations stays empty.
        routes.unary("/pellevo.Chat/ListImageGenerations", ListImageGenerationsRequest.ADAPTER, ListImageGenerationsResponse.ADAPTER) { _, _ ->
            ListImageGenerationsResponse(generations = emptyList())
        }
    }

    private fun create(request: CreateConversationRequest, owner: String): Stored {
        val now = Instant.now()
        val conversation = Conversation(
            conversation_id = UUID.randomUUID().toString(),
            title = TITLE,
            create_time = now,
            modify_time = now,
            system_prompt_name = request.system_prompt_name,
            temporary = request.temporary,
        )
        return Stored(conversation, mutableListOf(), owner).also { conversations[conversation.conversation_id] = it }
    }

    /**
     * Stores the user's message with its attached [files] (their ids) and the stand-in reply; the reply is the fixed [REPLY].
     * The stream echoes the stored user message first (the app's chat puts its id on the message it shows), then the reply.
     */
    private fun respond(stored: Stored, message: String, parentId: String = "", files: List<String> = emptyList()): List<AddResponseResponse> {
        // A blank message after one of the user's messages asks again (the chat's retry): what followed it is dropped and it is answered anew.
        val retried = if (message.isEmpty() && files.isEmpty()) stored.responses.indexOfFirst { it.sender == "human" && it.response_id == parentId } else -1
        if (retried >= 0) stored.responses.subList(retried + 1, stored.responses.size).clear()
        val user = if (retried >= 0) stored.responses[retried] else Response(response_id = UUID.randomUUID().toString(), message = message, sender = "human",
            parent_response_id = parentId.ifEmpty { null }, file_attachments = files).also { stored.responses += it }
        val reply = Response(response_id = UUID.randomUUID().toString(), message = REPLY, sender = "assistant",
            parent_response_id = user.response_id)
        stored.responses += reply
        stored.conversation = stored.conversation.copy(modify_time = Instant.now())
        return listOf(AddResponseResponse(user_response = user), AddResponseResponse(model_response = reply, follow_up_suggestions = followUpsOf(user.message)))
    }

    /** The reply's follow-up suggestions, from the answered [message]: one asking more about each of its two longest words (of four letters or more). */
    private fun followUpsOf(message: String) = FollowUpSuggestions(Regex("\\p{L}{4,}").findAll(message).map { it.value.lowercase() }.distinct()
        .sortedByDescending { it.length }.take(2).map { FollowUpSuggestion(label = "More about $it", query = "Tell me more about $it") }.toList())

    /**
     * A video generation's steps: half done, then done with a video on the assets host (StandInMedia's small MP4,
     * served at videos/<id>.mp4, with an audio file beside it at audio/<id>.wav that the answer does not name).
     */
    private fun videoSteps(stored: Stored): List<AddResponseResponse> {
        val id = UUID.randomUUID().toString()
        store("videos/$id.mp4", "video/mp4", StandInMedia.VIDEO)
        store("audio/$id.wav", "audio/wav", StandInMedia.AUDIO)
        stored.conversation = stored.conversation.copy(modify_time = Instant.now())
        return listOf(
            AddResponseResponse(streaming_video_generation_response = StreamingVideoGenerationResponse(video_id = id, progress = 50)),
            AddResponseResponse(streaming_video_generation_response = StreamingVideoGenerationResponse(video_id = id, progress = 100,
                video_url = "https://assets.example/videos/$id.mp4")),
        )
    }

    private fun live(id: String): Stored = conversations[id]?.takeIf { !it.deleted } ?: throw GrpcFailure.notFound("conversation $id")

    private fun shareLinkOf(conversationId: String): String? = shareLinks.entries.firstOrNull { it.value == conversationId }?.key

    /** A page from the offset in [token] (size 0: the rest), and the next page's token if any is left. */
    private fun <T> page(items: List<T>, size: Int, token: String?): Pair<List<T>, String?> {
        val from = token?.toIntOrNull() ?: 0
        val to = if (size <= 0) items.size else minOf(items.size, from + size)
        return items.subList(minOf(from, items.size), to) to (if (to < items.size) to.toString() else null)
    }

    companion object {
        const val TITLE = "Stand-in conversation"
        const val REPLY = "This is a stand-in reply from the local stand-in server: no model read your message or wrote this."
    }
}
