package app.media.transcode

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/** Saves generated videos to the device's gallery, fetching them through [configState]. */
class ConfigHandler(
    @JvmField val context: Context,
    @JvmField val configState: ConfigState,
    @JvmField val headerProviders: Set<*>,
) {
    /** Downloads the video at [path] and stores it in the gallery as [name]; returns its new entry. */
    suspend fun record(path: String, name: String): Uri =
        configState.download({ file ->
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("Could not create a gallery entry for $name")
            try {
                resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
                    ?: throw IOException("Could not write the gallery entry for $name")
            } catch (e: Throwable) {
                runCatching { resolver.delete(uri, null, null) }
                throw e
            }
            uri
        }, path, emptyMap(), null) as Uri

    /** [record] as a result: the new gallery entry, or the failure. */
    suspend fun save(path: String, name: String): ApiResult<Uri> =
        try {
            ApiResultSuccess(record(path, name))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResultError(e)
        }
}
