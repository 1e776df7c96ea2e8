/*
 * Creates an empty .jpg file for a photo and returns the Uri that FileUris gives for it.
 * createTempFile adds a unique part after the JPEG_<timestamp>_ prefix, so calls made in the same
 * second still get different files.
 */
package app.chat.input

import android.content.Context
import android.net.Uri
import files.FileUris
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class CapturePhotoCoroutine(val context: Context) : suspend (CoroutineScope) -> Uri {

    override suspend fun invoke(scope: CoroutineScope): Uri {
        val timeStamp: String = LocalDateTime
            .now()
            .format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss", Locale.getDefault()))
        // If this is null, createTempFile falls back to the default temporary directory.
        val storageDir: File? = context.getExternalFilesDir("public")
        val imageFile = File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )

        return FileUris.uriFor(context, imageFile)
    }
}
