/*
 * Uploads the content at a URI string through a ChatClient and records the returned metadata in
 * the repository's caches. When useCache is set, it first returns cached metadata for the URI.
 * Otherwise it rejects files over the configured size, then gets the bytes. Images go through
 * FileUploadRepository.processImage when the image-processing flag is on; everything else is
 * streamed raw. The bytes are sent in an UploadFileRequest. A successful result is cached under
 * both the URI string and the returned metadata ID.
 */
package app.upload

import android.net.Uri
import app.analytics2.ConfigGroup
import app.analytics2.GrokVoiceController
import app.analytics2.RateLimitFlag
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import pellevo.ChatClient
import pellevo.FileMetadata
import pellevo.UploadFileRequest
import pellevo_v2.UploadedFileSourceType
import java.io.ByteArrayOutputStream
import okio.ByteString.Companion.toByteString

class UploadFileContinuation(private val uriString: String, private val repository: FileUploadRepository, private val useCache: Boolean, private final val sourceType: UploadedFileSourceType) {

    suspend operator fun invoke(client: ChatClient): FileMetadata {
        val startMessage = "FileUploadRepo - Starting upload for URI: $uriString"
        LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach { it.debug(null, startMessage) }
        val uri = Uri.parse(uriString)
        // The last path segment names the upload; a URI without one uses the whole string.
        val fileName = uri.lastPathSegment ?: uriString
        // A type the resolver cannot supply falls back to a generic binary type.
        val mimeType = repository.context.contentResolver.getType(uri) ?: "application/octet-stream"

        // Metadata from an earlier upload of the same URI is reused when useCache is set
        if (useCache) {
            // The lookup depends on useCache, but the results are stored at the end either way.
            val cachedMetadata = repository.metadataCache[uriString]
            if (cachedMetadata != null) {
                val cachedMessage = "FileUploadRepo - Found cached file metadata for URI: $uriString"
                LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach { it.debug(null, cachedMessage) }
                return cachedMetadata
            }
        }

        // A descriptor that cannot be opened yields size 0, which passes the limit check.
        val fileSize = repository.context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
        val maxSizeMb = (repository.flags.getConfigValue(ConfigGroup.FILE_UPLOAD, GrokVoiceController.FILE_UPLOAD_MAX_SIZE_MB, 20) as Number).toInt()
        // The limit is counted in units of 1048576 bytes. The default of 20 gives 20971520 bytes,
        // and a file of exactly that size is allowed.
        if (fileSize > 1048576 * maxSizeMb) {
            val message = "File size exceeds ${maxSizeMb}MB limit for URI: $uriString, size: $fileSize"
            val entry = LogEntry(LogRegistry.format(message, null), null)
            LogRegistry.loggers.values.filter { it.level <= LogLevel.Error }.forEach { it.error(message, entry, null) }
            // The throw happens before any bytes are read or sent.
            throw FileTooLargeException("File size exceeds ${maxSizeMb}MB limit", null)
        }

        val isImage = mimeType.startsWith("image/", false)
        val imageProcessingEnabled = repository.flags.isEnabled(RateLimitFlag.ANDROID_IMAGE_PROCESSING_ENABLED)
        val bytes: ByteArray
        // Bytes are sent raw unless the file is an image and processing is enabled.
        if (!isImage || !imageProcessingEnabled) {
            val nonImageMessage = "FileUploadRepo - Processing non-image file: $fileName"
            LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach { it.debug(null, nonImageMessage) }
            val nonImageStartMessage = "FileUploadRepo - Starting non-image file processing for URI: $uri"
            LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach { it.debug(null, nonImageStartMessage) }
            // use also accepts a null stream, and closes the stream when it is non-null. A null
            // stream is logged at Error and throws.
            bytes = repository.context.contentResolver.openInputStream(uri).use { stream ->
                if (stream == null) {
                    val message = "Failed to open input stream for $uri"
                    val entry = LogEntry(LogRegistry.format(message, null), null)
                    LogRegistry.loggers.values.filter { it.level <= LogLevel.Error }.forEach { it.error(message, entry, null) }
                    throw IllegalStateException(message)
                }
                val output = ByteArrayOutputStream()
                // Copies the stream in 8192-byte chunks until read returns -1, writing only the
                // count read each time.
                val buffer = ByteArray(8192)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                val result = output.toByteArray()
                val completedMessage = "FileUploadRepo - Non-image file processing completed for URI: $uri, size: ${result.size} bytes"
                LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach { it.debug(null, completedMessage) }
                result
            }
        } else {
            val imageMessage = "FileUploadRepo - Processing image file: $fileName"
            LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach { it.debug(null, imageMessage) }
            // processImage always returns JPEG bytes, which is why the upload type below becomes
            // image/jpeg for this branch.
            bytes = repository.processImage(uri)
        }

        // Processed images are always re-encoded as JPEG
        val uploadMimeType = if (isImage && imageProcessingEnabled) "image/jpeg" else mimeType
        val uploadingMessage = "FileUploadRepo - Uploading file: $fileName, size: ${bytes.size} bytes"
        LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach { it.debug(null, uploadingMessage) }
        // If execute throws, the cache writes below are skipped, so a failed upload leaves no
        // entry.
        val call = client.UploadFile()
        val uploadFileRequest = UploadFileRequest(fileName, uploadMimeType, bytes.toByteString(), false, sourceType)
        val metadata = call.execute(uploadFileRequest)
        val successMessage = "Upload successful for file: $fileName, metadata ID: ${metadata.file_metadata_id}"
        LogRegistry.loggers.values.filter { it.level <= LogLevel.Info }.forEach { it.info(null, successMessage, null) }
        // The URI key lets a later call with useCache return this result without uploading again.
        repository.metadataCache[uriString] = metadata
        repository.metadataCache[metadata.file_metadata_id] = metadata
        // This reverse entry lets a metadata ID find the URI it came from.
        repository.uriByMetadataId[metadata.file_metadata_id] = uriString
        return metadata
    }
}
