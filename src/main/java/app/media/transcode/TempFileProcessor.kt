/*
 * Fetches a video file and an audio file concurrently, re-encodes the audio to AAC in a temporary
 * file, combines it with the video through AppHelpers.muxAudioVideo, and has Mp4MetadataRewriter
 * produce the output file from the original video and that composite before handing the output to
 * the caller's block. Validation, transcoding and rewriting run under contexts taken from
 * config.dependencies. Every fetched and intermediate file is deleted in a finally block,
 * innermost first, so cleanup happens whether a stage succeeds or throws. The transcode is one
 * loop that alternately feeds the decoder, moves decoded bytes into the encoder and drains the
 * encoder into a MediaMuxer.
 */
package app.media.transcode

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import app.ui3.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.ByteBuffer
import kotlin.math.min

/**
 * sourceName and audioName name the two files to fetch, params goes unchanged to both fetches, and
 * block consumes the finished output file.
 */
class TempFileProcessor(
    private val config: ConfigState,
    private val block: (File) -> Any?,
    private val sourceName: String,
    private val params: Map<String, Any?>,
    private val audioName: String
) {
    /**
     * Returns whatever block returns; outputFile is deleted once block returns or throws, so block
     * must finish with the file before returning, and anything returned that refers to it points
     * at a deleted path.
     */
    suspend fun process(scope: CoroutineScope): Any? {
        // Obtained before the fetches start, so the outer finally deletes it on every path out of
        // this method, including a failed fetch.
        val outputFile = createTempFile(config.context)
        try {
            // Both fetches start before either is awaited, so they run concurrently; the job held
            // in videoContinuation fetches audioName and yields the audio input.
            val videoOnce = scope.async {
                (FetchFileOnceContinuation(config, sourceName, params, null) as suspend CoroutineScope.() -> File)()
            }
            val videoContinuation = scope.async {
                (FetchFileContinuation(config, audioName, params, null) as suspend CoroutineScope.() -> File)()
            }
            // If the video fetch throws, the audio fetch is still awaited so its file can be
            // deleted; runCatching swallows any error from that wait or delete, so the original
            // exception is the one rethrown.
            val videoFile = try {
                videoOnce.await()
            } catch (e: Throwable) {
                runCatching { videoContinuation.await().delete() }
                throw e
            }
            try {
                val audioFile = videoContinuation.await()
                try {
                    // Switches to config.dependencies.scope; the transcode and rewrite steps below
                    // switch again to their own contexts.
                    withContext(config.dependencies.scope) {
                        // transcodeComposite
                        val videoFile2 = videoFile
                        val audioFile2 = audioFile
                        val outputFile2 = outputFile
                        val output = videoFile2
                        // Both inputs must exist and output2 must not, checked before any codec
                        // work; the parent directory is created when missing and the mkdirs result
                        // is ignored.
                        if (!output.exists()) {
                            throw IllegalStateException("Video file doesn't exist: $output")
                        }
                        val audioInput = audioFile2
                        if (!audioInput.exists()) {
                            throw IllegalStateException("Audio file doesn't exist: $audioInput")
                        }
                        val output2 = outputFile2
                        if (output2.exists()) {
                            throw IllegalStateException("Output file already exists: $output2")
                        }
                        val parentFile = output2.parentFile
                        if (parentFile != null) {
                            parentFile.mkdirs()
                        }
                        // Receives the AAC-only audio and is deleted in the finally once the mux
                        // and rewrite steps have run.
                        val tempAudioOnly = createTempFile(config.dependencies.context)
                        try {
                            withContext(config.dependencies.scopeHolder.scope) {
                                val audioTranscodedFile = tempAudioOnly
                                val audioFile3 = audioFile2
                                // transcodeToAac
                                val sourceFile = audioFile3
                                val targetFile = audioTranscodedFile
                                val extractor = MediaExtractor()
                                try {
                                extractor.setDataSource(sourceFile.absolutePath)
                                // selectTrack is given a predicate accepting formats whose mime
                                // starts with audio/; the format it returns configures the decoder
                                // and supplies the encoder settings below.
                                val inputFormat = selectTrack(extractor) { format ->
                                    format.getString("mime")?.startsWith("audio/") == true
                                }
                                val mime = inputFormat.getString("mime")
                                    ?: throw IllegalArgumentException("Input mime type is null")
                                val decoder = MediaCodec.createDecoderByType(mime)
                                try {
                                decoder.configure(inputFormat, null, null, 0)
                                decoder.start()
                                val encoder = MediaCodec.createEncoderByType("audio/mp4a-latm")
                                try {
                                // Missing source keys fall back to defaults: a 48 kHz stereo
                                // source keeps 48000 and 2, while a source lacking those keys is
                                // encoded at 44100 Hz mono; bitrate likewise falls back to 128000.
                                val sampleRate = if (inputFormat.containsKey("sample-rate")) {
                                    inputFormat.getInteger("sample-rate")
                                } else {
                                    44100
                                }
                                val channelCount = if (inputFormat.containsKey("channel-count")) {
                                    inputFormat.getInteger("channel-count")
                                } else {
                                    1
                                }
                                val encoderFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channelCount)
                                encoderFormat.setInteger("aac-profile", 2)
                                val bitRate = if (inputFormat.containsKey("bitrate")) {
                                    inputFormat.getInteger("bitrate")
                                } else {
                                    128000
                                }
                                encoderFormat.setInteger("bitrate", bitRate)
                                // The copy loop below does not depend on this value, because it
                                // splits decoded data to fit whatever space each encoder buffer
                                // offers.
                                encoderFormat.setInteger("max-input-size", 65536)
                                encoder.configure(encoderFormat, null, null, 1)
                                encoder.start()
                                // Created here but started only when the encoder drain reports its
                                // output format, because addTrack needs that format.
                                val muxer = MediaMuxer(targetFile.absolutePath, 0)
                                try {
                                var muxerTrackIndex = -1
                                val decoderInfo = MediaCodec.BufferInfo()
                                val encoderInfo = MediaCodec.BufferInfo()
                                // pendingDecoderBuffer and its index survive across rounds of the
                                // outer loop: when the encoder has no free input buffer, a partly
                                // copied decoder output is kept here and copying resumes next
                                // round instead of dropping the rest.
                                var pendingDecoderBuffer: ByteBuffer? = null
                                var pendingDecoderBufferIndex = -1
                                var decoderInputEnded = false
                                // Each round feeds the decoder, moves decoded data into the
                                // encoder, then drains the encoder; the 10000 µs timeouts keep any
                                // one stage from waiting indefinitely, so progress in one stage
                                // lets the others advance on the next round.
                                do {
                                    if (!decoderInputEnded) {
                                        while (!decoderInputEnded) {
                                            val inputBufferIndex = decoder.dequeueInputBuffer(10000L)
                                            if (inputBufferIndex < 0) {
                                                break
                                            }
                                            val inputBuffer = decoder.getInputBuffer(inputBufferIndex)
                                                ?: throw IllegalArgumentException("Input buffer unavailable")
                                            // readSampleData returns a negative size once no
                                            // samples remain; that case queues an empty
                                            // end-of-stream buffer and ends all further feeding.
                                            val inputSize = extractor.readSampleData(inputBuffer, 0)
                                            if (inputSize >= 0) {
                                                decoder.queueInputBuffer(
                                                    inputBufferIndex,
                                                    0,
                                                    inputSize,
                                                    extractor.sampleTime,
                                                    0
                                                )
                                                extractor.advance()
                                            } else {
                                                decoder.queueInputBuffer(
                                                    inputBufferIndex,
                                                    0,
                                                    0,
                                                    0L,
                                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                                )
                                                decoderInputEnded = true
                                            }
                                        }
                                    }
                                    if (!isEndOfStream(decoderInfo) || pendingDecoderBuffer != null) {
                                        // Runs while the decoder has more output or a pending
                                        // buffer is still being copied; it is left when the
                                        // decoder has nothing ready, when the encoder has no free
                                        // input buffer, or after the final input is queued.
                                        decoderOutput@ while (!isEndOfStream(decoderInfo) || pendingDecoderBuffer != null) {
                                            if (pendingDecoderBuffer == null) {
                                                while (true) {
                                                    val index2 = decoder.dequeueOutputBuffer(decoderInfo, 10000L)
                                                    // A -2 result is polled past without using the
                                                    // decoder's new format, since the encoder was
                                                    // configured from inputFormat.
                                                    if (index2 == -2) continue

                                                    // A -1 result leaves this stage for the encoder
                                                    // drain; the decoder is polled again next round.
                                                    if (index2 == -1) {
                                                        break@decoderOutput
                                                    } else if (index2 >= 0) {
                                                        pendingDecoderBuffer = decoder.getOutputBuffer(index2)
                                                            ?: throw IllegalArgumentException("Output buffer unavailable")
                                                        pendingDecoderBufferIndex = index2
                                                        break
                                                    } else {
                                                        throw IllegalStateException("Unknown result: $index2")
                                                    }
                                                }
                                            }
                                            val decoded = pendingDecoderBuffer!!
                                            // Copy the pending decoder output into encoder input buffers until it is used up
                                            while (true) {
                                                // Buffers with flag bit 2 set are released without
                                                // being copied to the encoder, and the next decoder
                                                // output is fetched.
                                                if ((decoderInfo.flags and 2) != 0) {
                                                    decoder.releaseOutputBuffer(pendingDecoderBufferIndex, false)
                                                    pendingDecoderBufferIndex = -1
                                                    pendingDecoderBuffer = null
                                                    continue@decoderOutput
                                                }
                                                // An empty, non-final buffer has been fully copied,
                                                // so it is released and the next one fetched; an
                                                // empty final buffer falls through so an
                                                // end-of-stream input still reaches the encoder.
                                                if (!decoded.hasRemaining() && !isEndOfStream(decoderInfo)) {
                                                    decoder.releaseOutputBuffer(pendingDecoderBufferIndex, false)
                                                    pendingDecoderBufferIndex = -1
                                                    pendingDecoderBuffer = null
                                                    continue@decoderOutput
                                                }
                                                val encoderInputIndex = encoder.dequeueInputBuffer(10000L)
                                                if (encoderInputIndex < 0) {
                                                    // No encoder input is free: the pending buffer is
                                                    // kept and the break below hands control to the
                                                    // encoder drain.
                                                    break
                                                }
                                                val encoderInputBuffer = encoder.getInputBuffer(encoderInputIndex)
                                                    ?: throw IllegalArgumentException("Input buffer unavailable")
                                                val bufRemaining1 = decoded.remaining()
                                                val bufRemaining3 = encoderInputBuffer.remaining()
                                                val size = min(bufRemaining1, bufRemaining3)
                                                if (size > 0) {
                                                    // When the encoder buffer is smaller, the source
                                                    // limit is lowered temporarily so put copies exactly
                                                    // bufRemaining3 bytes: 10000 bytes pending into 4096
                                                    // free copies 4096 and leaves 5904 for the next
                                                    // encoder buffer, queued with the same timestamp.
                                                    if (bufRemaining3 >= bufRemaining1) {
                                                        encoderInputBuffer.put(decoded)
                                                    } else {
                                                        val limit = decoded.limit()
                                                        decoded.limit(decoded.position() + bufRemaining3)
                                                        encoderInputBuffer.put(decoded)
                                                        decoded.limit(limit)
                                                    }
                                                }
                                                // Only the slice that empties the final decoder
                                                // buffer carries flag 4; earlier slices of that
                                                // buffer are queued with 0.
                                                val lastInput = isEndOfStream(decoderInfo) && !decoded.hasRemaining()
                                                encoder.queueInputBuffer(
                                                    encoderInputIndex,
                                                    0,
                                                    size,
                                                    decoderInfo.presentationTimeUs,
                                                    if (lastInput) 4 else 0
                                                )
                                                if (lastInput) {
                                                    decoder.releaseOutputBuffer(pendingDecoderBufferIndex, false)
                                                    pendingDecoderBufferIndex = -1
                                                    pendingDecoderBuffer = null
                                                    break@decoderOutput
                                                }
                                            }
                                            break
                                        }
                                    }
                                    if (!isEndOfStream(encoderInfo)) {
                                        while (true) {
                                            val index3 = encoder.dequeueOutputBuffer(encoderInfo, 10000L)
                                            // A -2 result is where the single muxer track is added
                                            // and the muxer started, which must precede any sample
                                            // write; a second such result throws, because a
                                            // started muxer cannot take new tracks.
                                            if (index3 == -2) {
                                                if (muxerTrackIndex == -1) {
                                                    muxerTrackIndex = muxer.addTrack(encoder.outputFormat)
                                                    muxer.start()
                                                } else {
                                                    throw IllegalStateException("Output format changed")
                                                }
                                                continue
                                            }
                                            if (index3 == -1) {
                                                break
                                            }
                                            if (index3 < 0) {
                                                throw IllegalStateException("Unknown result: $index3")
                                            }
                                            if (muxerTrackIndex < 0) {
                                                throw IllegalStateException("Muxer was not started")
                                            }
                                            val outputBuffer = encoder.getOutputBuffer(index3)
                                                ?: throw IllegalArgumentException("Output buffer unavailable")
                                            val encodedBuffer = outputBuffer
                                            // Narrows the buffer to the bytes encoderInfo
                                            // describes, so writeSampleData sends only this
                                            // sample.
                                            encodedBuffer.position(encoderInfo.offset)
                                            encodedBuffer.limit(encoderInfo.offset + encoderInfo.size)
                                            if ((encoderInfo.flags and 2) == 0) {
                                                muxer.writeSampleData(muxerTrackIndex, encodedBuffer, encoderInfo)
                                            }
                                            encoder.releaseOutputBuffer(index3, false)
                                        }
                                    }
                                } while (!decoderInputEnded || !isEndOfStream(decoderInfo) || !isEndOfStream(encoderInfo))
                                // The stop calls run only after the loop ends normally, while the
                                // release calls sit in finally blocks so a throw anywhere still
                                // frees the muxer, encoder, decoder and extractor, in reverse
                                // order of creation.
                                muxer.stop()
                                } finally {
                                muxer.release()
                                }
                                encoder.stop()
                                } finally {
                                encoder.release()
                                }
                                decoder.stop()
                                } finally {
                                decoder.release()
                                }
                                } finally {
                                extractor.release()
                                }
                            }
                            val tempComposite = createTempFile(config.dependencies.context)
                            try {
                                val audioTranscoded = tempAudioOnly
                                // muxAudioVideo
                                val videoPath = videoFile2.absolutePath
                                val compositePath = tempComposite.absolutePath
                                // muxAudioVideo receives the fetched video path, the transcoded
                                // audio path and the composite path.
                                AppHelpers.muxAudioVideo(videoPath, audioTranscoded.absolutePath, compositePath)
                                val originalVideo = videoFile2
                                // Mp4MetadataRewriter is given the original video, the composite
                                // and outputFile2, which is the same file block later receives.
                                withContext(config.dependencies.provider.scope) {
                                    (Mp4MetadataRewriter(originalVideo, tempComposite, outputFile2, null) as suspend CoroutineScope.() -> Unit)()
                                }
                            } finally {
                                tempComposite.delete()
                            }
                        } finally {
                            tempAudioOnly.delete()
                        }
                    }
                } finally {
                    // Runs whether transcoding succeeded or threw, so the fetched audio is removed
                    // either way.
                    audioFile.delete()
                }
            } finally {
                videoFile.delete()
            }
            // By this point every fetched and intermediate file has been deleted, so outputFile is
            // the only file from this call still on disk when block runs.
            return block.invoke(outputFile)
        } finally {
            outputFile.delete()
        }
    }
}
