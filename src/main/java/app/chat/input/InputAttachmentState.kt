/*
 * Holds one attachment's local URI together with its upload progress and outcome.
 */
package app.chat.input

import app.uri.UriKey
import pellevo.FileMetadata

data class InputAttachmentState(
  val localContentUri: UriKey,
  val fileMetadata: FileMetadata?,
  val isUploading: Boolean,
  val uploadError: Throwable?
) {
  companion object {
    /**
     * Ends the upload in every case, storing whichever of metadata or error was given.
     */
    fun withUploadResult(
      state: InputAttachmentState,
      metadata: FileMetadata?,
      error: Throwable?
    ): InputAttachmentState = state.copy(
      fileMetadata = metadata,
      isUploading = false,
      uploadError = error
    )
  }
}
