package app.ui3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.focus.CoroutineScopeHolder
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import app.result.ApiResult
import java.nio.ByteBuffer
import kotlinx.coroutines.suspendCancellableCoroutine
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.consumeRequired
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import results.ifSuccessAwait

object AppHelpers {
    /** value saved into a state container with strategy. */
    @JvmStatic
    fun <T : Any> createSerializedValue(value: T?, strategy: SerializationStrategy<T>): SerializableContainer =
        SerializableContainer(value, strategy)

    /** The value saved in container, read with strategy; it must be there. */
    @JvmStatic
    fun <T : Any> decodeRequired(container: SerializableContainer, strategy: DeserializationStrategy<T>): T =
        container.consumeRequired(strategy)

    /** A one-colour brush of the packed colour [color]; [base] is the brush factory it comes from. */
    @JvmStatic
    fun createBrush(base: Brush.Companion, color: Long): Brush = SolidColor(Color(color.toULong()))

    /**
     * Suspends the pointer-input handler [holder] until its next event: the waiting continuation is
     * left in holder.continuation, where the event, a timeout (DelayedResumeContinuation) or an
     * error resumes or cancels it.
     */
    @JvmStatic
    suspend fun awaitFirstReadyResult(holder: CoroutineScopeHolder?): Any? =
        suspendCancellableCoroutine { continuation -> holder!!.continuation = continuation }

    /** Runs [block] on the value of a success, then gives [result] back unchanged. */
    suspend fun <T> ifSuccessAwait(result: ApiResult<T>, block: suspend (T) -> Unit): ApiResult<T> =
        result.ifSuccessAwait(block)

    /**
     * Writes an MP4 at [outputPath] with the video track of [videoPath] and the audio track of
     * [audioPath], their samples copied as they are.
     */
    @JvmStatic
    fun muxAudioVideo(videoPath: String, audioPath: String, outputPath: String) {
        val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val extractors = mutableListOf<MediaExtractor>()
        try {
            val sources = listOf(videoPath to "video/", audioPath to "audio/").map { (path, mime) ->
                val extractor = MediaExtractor()
                extractors += extractor
                extractor.setDataSource(path)
                val format = app.media.transcode.selectTrack(extractor) { it.getString("mime")?.startsWith(mime) == true }
                extractor to muxer.addTrack(format)
            }
            muxer.start()
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            for ((extractor, track) in sources) {
                while (true) {
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    info.set(0, size, extractor.sampleTime, extractor.sampleFlags)
                    muxer.writeSampleData(track, buffer, info)
                    extractor.advance()
                }
            }
            muxer.stop()
        } finally {
            extractors.forEach { it.release() }
            muxer.release()
        }
    }
}
