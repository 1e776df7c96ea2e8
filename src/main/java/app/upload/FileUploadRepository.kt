/*
 * Turns an image at a content URI into JPEG bytes sized for upload, and holds the upload caches
 * that UploadFileContinuation fills. processImage opens the URI three times through the content
 * resolver: once to read only the bounds, once to decode with a power-of-two sample size, and once
 * to read the EXIF orientation. The bitmap is scaled so its longer side fits the configured limit,
 * rotated upright and compressed at the configured quality. Intermediate bitmaps are recycled only
 * after compression.
 */
package app.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.analytics2.ConfigGroup
import app.analytics2.GrokVoiceController
import app.auth.CoroutineContextHolder
import app.grok.ClientProvider
import logging.LogLevel
import logging.LogRegistry
import pellevo.FileMetadata
import java.io.ByteArrayOutputStream

class FileUploadRepository(
    val context: Context,
    val prefs: ClientProvider,
    val apiClient: CoroutineContextHolder,
    val flags: BillingOptions,
    val logger: Analytics,
) {
    /**
     * Each successful upload stores its metadata here under both the URI string and the metadata
     * ID.
     */
    val metadataCache = LinkedHashMap<String, FileMetadata>()
    /**
     * Maps a file metadata ID back to the URI string it was uploaded from.
     */
    val uriByMetadataId = LinkedHashMap<String, String>()

    suspend fun processImage(uri: Uri): ByteArray {
        val startMessage = "FileUploadRepo - Starting image processing for URI: $uri"
        // Only loggers whose level is at or below Debug receive the message.
        LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach { it.debug(null, startMessage) }

        // First pass only reads the image bounds
        val options = BitmapFactory.Options()
        // In this mode decodeStream fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }

        val maxDimension = (flags.getConfigValue(ConfigGroup.FILE_UPLOAD, GrokVoiceController.FILE_UPLOAD_MAX_SIZE, 1500) as Number).toInt()
        val largestSide = maxOf(options.outWidth, options.outHeight)
        var sampleSize = 1
        if (largestSide > maxDimension) {
            val halfSide = largestSide / 2
            // Worked example with a 4000 px side and limit 1500: half is 2000, and 2000/1 ≥ 1500
            // gives 2. Then 2000/2 = 1000 stops the loop, so the decode is about 2000 px.
            while (halfSide / sampleSize >= maxDimension) {
                sampleSize *= 2
            }
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize

        // The bounds pass consumed the first stream, so a new one is opened. A null stream or a
        // failed decode throws.
        val decoded = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalStateException("Failed to load image")

        // Sampling only reaches powers of two, so the decoded bitmap can still exceed the limit.
        val scaled = if (decoded.width <= maxDimension && decoded.height <= maxDimension) {
            decoded
        } else {
            // The longer side becomes maxDimension and the ratio is kept. For example, 2000x1500
            // has a ratio of about 1.333 and becomes 1500x1125.
            val aspectRatio = decoded.width.toFloat() / decoded.height
            val (targetWidth, targetHeight) = if (decoded.width > decoded.height) {
                Pair(maxDimension, (maxDimension / aspectRatio).toInt())
            } else {
                Pair((maxDimension * aspectRatio).toInt(), maxDimension)
            }
            Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true)
        }

        // Apply the EXIF orientation so the uploaded pixels are upright
        val rotated = context.contentResolver.openInputStream(uri)?.use { exifStream ->
            val orientation = ExifInterface(exifStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // If the EXIF stream cannot be opened, the scaled bitmap is used unchanged.
            val matrix = Matrix()
            // Only the three rotation values create a new bitmap; every other orientation returns
            // scaled itself.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix.postRotate(180.0f)
                    Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix.postRotate(90.0f)
                    Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix.postRotate(270.0f)
                    Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true)
                }
                else -> scaled
            }
        } ?: scaled

        val output = ByteArrayOutputStream()
        val quality = (flags.getConfigValue(ConfigGroup.FILE_UPLOAD, GrokVoiceController.FILE_UPLOAD_QUALITY, 75) as Number).toInt()
        rotated.compress(Bitmap.CompressFormat.JPEG, quality, output)
        // Each stage is compared with the next one, so a bitmap shared between stages is released
        // only by the final rotated.recycle().
        if (rotated != scaled) {
            scaled.recycle()
        }
        if (scaled != decoded) {
            decoded.recycle()
        }
        rotated.recycle()

        val bytes = output.toByteArray()
        val completedMessage = "FileUploadRepo - Image processing completed for URI: $uri, size: ${bytes.size} bytes"
        LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }.forEach { it.debug(null, completedMessage) }
        return bytes
    }
}
