package app.chat2

import app.uri.UriKey as LocalContentUri
import app.log.log

class UploadLocalContentRetry(private val message: UserMessage, private val controller: ChatController) {
  suspend operator fun invoke() {
    // Collecting into a set means two attachments with the same URI are uploaded once.
    val localContentUris =
      message.fileAttachments
        .mapNotNull { if (it.uri.startsWith("content://")) LocalContentUri(it.uri) else null }
        .toSet()
    log { "GrokChatController retry - upload localContentUris(${localContentUris.size}): $localContentUris" }
    val results = controller.fileUploader.startUpload(localContentUris)
    val fileMetadataIds = results.mapNotNull { it.fileMetadata?.file_metadata_id }
    // Not every upload came back with file metadata.
    if (localContentUris.size != fileMetadataIds.size) {
      val uploader = controller.fileUploader
      localContentUris.forEach { uploader.evict(it) }
    }
  }
}
