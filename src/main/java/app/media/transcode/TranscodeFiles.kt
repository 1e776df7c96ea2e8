package app.media.transcode

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import java.io.File
import java.util.UUID

/**
 * A new file name in the app's cache directory, for one step of a transcode; the file is not created (its callers
 * refuse an output that exists already).
 */
fun createTempFile(context: Context): File = File(context.cacheDir, "transcode${UUID.randomUUID()}.mp4")

/** Whether the codec marked this buffer as the last of its stream. */
fun isEndOfStream(info: MediaCodec.BufferInfo): Boolean = (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0

/**
 * Selects the first track of [extractor] whose format [matches] and returns that format; throws when
 * the file has no such track.
 */
fun selectTrack(extractor: MediaExtractor, matches: (MediaFormat) -> Boolean): MediaFormat {
    for (index in 0 until extractor.trackCount) {
        val format = extractor.getTrackFormat(index)
        if (matches(format)) {
            extractor.selectTrack(index)
            return format
        }
    }
    throw IllegalArgumentException("No matching track found")
}
