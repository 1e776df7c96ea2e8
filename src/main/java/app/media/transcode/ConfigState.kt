package app.media.transcode

/** Uploads media files and gives back where they were stored. */
fun interface ConfigState {
    suspend fun upload(file: java.io.File, mimeType: String): String
}
