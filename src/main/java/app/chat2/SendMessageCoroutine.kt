/*
 * Sends a user message. The initial response first goes through the controller's stream
 * processing, then the code waits for all file uploads to finish. It then either creates a new
 * conversation or adds a response to the existing one, and collects the resulting chunk flow. The
 * path depends on whether the conversation id is null or blank or the message list is empty. If
 * any file yields no metadata id, the last message gets the mapped upload error and the sending
 * state is reset.
 */
package app.chat2

import app.result.ApiResultSuccess
import pellevo.AddResponseResponse
import pellevo.CreateConversationAndRespondResponseChunk
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class SendMessageCoroutine(
    private val controller: ChatController,
    private val response: AddResponseResponse,
    private val fileIds: Set<String>,
    private val messageId: String,
    private val modelName: String,
    private val systemPrompt: String?,
    private val thinkingEnabled: Boolean,
    private val searchEnabled: Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        val conversationId = controller.state.value.conversationId

        // When there is no conversation yet, the initial response is wrapped as a
        // create-conversation chunk, so stream processing treats it as the start of a new
        // conversation.
        if (conversationId?.value.isNullOrBlank() || controller.state.value.messages.isEmpty()) {
            val createConversationRequest = CreateConversationAndRespondResponseChunk(response)
            controller.processStream(ApiResultSuccess(createConversationRequest))
        } else {
            controller.processStream(ApiResultSuccess(response))
        }

        // Suspends until the uploads for fileIds finish; the metadata count check below depends on
        // this having completed.
        val fileMetadatas = controller.settings.onAllUploadsComplete(fileIds)
        val fileMetadataIds = fileMetadatas.mapNotNull { it.fileMetadata?.file_metadata_id }

        // Streaming goes ahead only when every file id produced a metadata id. For example, three
        // files with one failed upload give 2 against 3, and the error branch runs instead.
        if (fileMetadataIds.size == fileIds.size) {
            // The message list is read again here, after the upload wait, so messages added
            // meanwhile change which path is taken.
            if (conversationId == null || conversationId.value.isBlank() || controller.state.value.messages.isEmpty()) {
                val fallbackQuery = controller.fallbackQuery(messageId, fileIds)
                val flow = controller.store.createConversationAndRespond(
                    fallbackQuery,
                    fileMetadataIds,
                    modelName
                )
                // onStart emits the initial response into the same collector before any server
                // chunk arrives. onCompletion runs the completion handler whether the flow ends
                // normally or with an error.
                flow.onStart { CreateConversationEmitter(response)(this) }
                    .onCompletion(ResponseCompletionHandler(controller, null, 1) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit)
                    .collect(ResponseChunkCollector(scope, controller, 1))
            } else {
                val flow = controller.store.addResponse(
                    conversationId = conversationId,
                    userResponseId = systemPrompt ?: controller.state.value.previousResponseId ?: "",
                    messages = controller.fallbackQuery(messageId, fileIds),
                    fileMetadataIds = fileMetadataIds,
                    modelName = modelName,
                    isCanvas = thinkingEnabled,
                    isReasoning = searchEnabled
                )
                flow.onStart { AddResponseEmitter(response)(this) }
                    .onCompletion(ResponseCompletionHandler(controller, null, 1) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit)
                    .collect(ResponseChunkCollector(scope, controller, 1))
            }
        } else {
            // The first upload error found is used; if there is none, null is passed to mapError.
            val error = fileMetadatas.firstOrNull { it.uploadError != null }?.uploadError
            val mappedError = controller.mapError(error)
            controller.state.update { currentState ->
                var messages = currentState.messages
                val lastItem = messages.lastOrNull()
                if (lastItem != null) {
                    // Only the last item's errorContent is replaced, and an empty list is left as
                    // is. In both cases isSending is cleared and pending attachments are emptied.
                    messages = (messages.dropLast(1) + lastItem.copy(errorContent = mappedError)).toPersistentList()
                }
                currentState.copy(messages = messages, isSending = false, pendingAttachments = persistentListOf())
            }
        }
    }
}
