package app.chat2

import kotlinx.coroutines.flow.update
import app.chat.input.InputController
import app.context.ContentAttachment
import app.chat.input.InputAttachmentState
import app.uri.UriKey

// SendMessageCoroutine's steps, by the names it calls them.

/** Hands each reply chunk of a send to the controller's stream processing. */
typealias ResponseChunkCollector = ChatFlowCollector

/**
 * The end of a send's reply stream, however it ends (done, failed or cancelled): the controller
 * is no longer streaming. Both variants do the same.
 */
typealias ResponseCompletionHandler = ChatErrorSuspendLambda

/** Waits for the uploads of the attachments named by their content uris. */
@JvmName("onAllUploadsCompleteOfUris")
suspend fun InputController.onAllUploadsComplete(uris: Set<String>): List<InputAttachmentState> =
    onAllUploadsComplete(uris.mapTo(LinkedHashSet()) { UriKey(it) })

/** fallbackQuery for attachments named by their content uris. */
@JvmName("fallbackQueryOfUris")
fun ChatController.fallbackQuery(query: String, uris: Set<String>): String =
    fallbackQuery(query, uris.mapTo(LinkedHashSet()) { ContentAttachment(it) })

/** The controller's uploader of local content: the input's attachment uploads. */
internal val ChatController.fileUploader: InputController get() = settings

/** Uploads the given local uris again and waits for them; only finished uploads come back. */
suspend fun InputController.startUpload(uris: Set<UriKey>): List<InputAttachmentState> {
    uris.forEach { startUpload(it.value) }
    return onAllUploadsComplete(uris)
}

/** Forgets the upload state kept for [uri], so a later send uploads it anew. */
fun InputController.evict(uri: UriKey) {
    attachmentsState.update { state -> state.copy(attachmentState = state.attachmentState.filterTo(LinkedHashSet()) { it.localContentUri != uri }) }
}
