// Stands in for the app's servers: file upload and metadata (pellevo.Chat) and the assets host that serves
// what was uploaded, written from the app's own callers and Wire messages; state in memory only.
package stubserver

import okio.ByteString
import pellevo.FileMetadata
import pellevo.GetFileMetadataRequest
import pellevo.UploadFileRequest
import java.util.UUID

class FileStandIn {
    private val metadata = HashMap<String, FileMetadata>()
    private val contents = HashMap<String, Pair<String, ByteString>>()

    /** What the assets host serves at [path] (a file_uri): its mime type and bytes. */
    fun content(path: String): Pair<String, ByteString>? = contents[path]

    /** Serves [bytes] at [path] on the assets host (the image socket's placeholder images). */
    fun put(path: String, mime: String, bytes: ByteString) {
        contents[path] = mime to bytes
    }

    fun register(routes: GrpcRoutes) {
        routes.unary("/pellevo.Chat/UploadFile", UploadFileRequest.ADAPTER, FileMetadata.ADAPTER) { request, _ ->
            val id = UUID.randomUUID().toString()
            val file = FileMetadata(
                file_metadata_id = id,
                file_name = request.file_name,
                file_mime_type = request.file_mime_type,
                file_uri = "files/$id",
            )
            metadata[id] = file
            contents[file.file_uri] = request.file_mime_type to request.content
            file
        }
        routes.unary("/pellevo.Chat/GetFileMetadata", GetFileMetadataRequest.ADAPTER, FileMetadata.ADAPTER) { request, _ ->
            metadata[request.id] ?: throw GrpcFailure.notFound("file ${request.id}")
        }
    }
}
