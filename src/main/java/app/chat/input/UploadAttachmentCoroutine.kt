/*
 * Runs one attachment upload for InputController. It records an uploading entry, calls the upload
 * repository, and then rewrites every entry with that URI to hold the outcome. On success it also
 * queues an image-loader request for the local URI. On failure it reports a decoded error message
 * to analytics and logs it.
 */
package app.chat.input

import app.analytics2.AnalyticsEvent
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.uri.UriKey
import app.upload.uploadFile
import coil.request.ImageRequest
import coil.size.Size
import coil.size.SizeResolver
import pellevo.FileMetadata
import pellevo_v2.UploadedFileSourceType
import java.net.URLDecoder

internal suspend fun InputController.uploadAttachmentCoroutine(
  uri: String
) {
  logDebug("Starting upload for URI: ${UriKey(uri)}")
  // Adds the pending entry before the network call, so attachmentsState shows it as uploading
  // meanwhile.
  attachmentsState.apply {
    value = value.copy(
      attachmentState = value.attachmentState + InputAttachmentState(
        localContentUri = UriKey(uri),
        fileMetadata = null,
        isUploading = true,
        uploadError = null
      )
    )
  }

  logDebug("Uploading attachment: ${UriKey(uri)}")
  // Only these two errors become an error result; any other exception leaves the coroutine.
  val result: ApiResult<FileMetadata> = try {
    apiClients.uploadFile(uri, false, UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE)
  } catch (e: OutOfMemoryError) {
    ApiResultError("Out of memory error", e)
  } catch (e: IllegalArgumentException) {
    ApiResultError("File too large or not supported", e)
  }
  logDebug("Uploading attachment result: $result")

  attachmentsState.value = attachmentsState.value.copy(
    attachmentState = attachmentsState.value.attachmentState.map { a ->
      if (a.localContentUri == UriKey(uri)) {
        when (result) {
          is ApiResultSuccess -> {
            // Load the uploaded file through the image loader at the preview size
            val request = ImageRequest.Builder(context).apply {
              data(UriKey(uri))
              val size = limiter
              // Asks for a square the width of the screen, e.g. 1080 by 1080 on a 1080-pixel-wide
              // display.
              size(SizeResolver(Size(size, size)))
            }.build()
            // Enqueued without waiting for the image load.
            uploadExecutor.enqueue(request)
            val metadata = result.value
            logDebug("Upload successful for URI: ${UriKey(uri)}, metadata: $metadata")
            InputAttachmentState.withUploadResult(a, metadata, null)
          }
          is ApiResultError -> {
            // Prefers the throwable's message, then the result's own message, and otherwise an
            // empty string.
            val message = result.throwable?.message ?: result.message ?: ""
            // Messages that are not URL-encoded are reported as they are
            val decoded = try {
              // Decoding turns '+' into a space, e.g. 'bad+size%21' becomes 'bad size!', while a
              // malformed escape such as '50%' throws and the raw text is kept.
              URLDecoder.decode(message, "UTF-8")
            } catch (e: IllegalArgumentException) {
              message
            }
            analytics.track(AnalyticsEvent.FILE_UPLOAD_ERROR, mapOf("error" to decoded))
            logError("Failed to upload attachment: ${UriKey(uri)}", result.throwable)
            InputAttachmentState.withUploadResult(a, null, result.throwable)
          }
        }
      } else {
        a
      }
    }.toSet()
  )
  logDebug("Updated state after upload for URI: ${UriKey(uri)}, new state: ${attachmentsState.value}")
}
