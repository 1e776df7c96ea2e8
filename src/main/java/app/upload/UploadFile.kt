package app.upload

import app.adapter.ApiCallHelper
import app.result.ApiResult
import pellevo.FileMetadata
import pellevo_v2.UploadedFileSourceType

/**
 * Uploads the file behind [uri] with the chat client (UploadFileContinuation), as one "upload_file"
 * call whose failure comes back as an ApiResultError.
 */
suspend fun FileUploadRepository.uploadFile(
    uri: String,
    useCache: Boolean,
    sourceType: UploadedFileSourceType,
): ApiResult<FileMetadata> =
    ApiCallHelper.callApi(prefs.chatClient(), apiClient, logger, "upload_file", UploadFileContinuation(uri, this, useCache, sourceType)::invoke)
