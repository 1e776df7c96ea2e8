/*
 * Maps a subtitle Format's sample MIME type to a decoder and fills several player interfaces with
 * fixed defaults: no seeking, no skipped samples, one default cue style. supportsMimeType,
 * getCueType and createDecoder check the same nine MIME types, and the last two throw
 * IllegalArgumentException for any other, so callers should check supportsMimeType first. The
 * companion adds a binary search over sorted newline-separated byte entries and a helper that
 * merges two cue lists.
 */
package app.ui.util

import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.play_billing.t1_2
import cues.CueList
import decoder.DecoderProvider
import decoder.SubtitleDecoder
import defaultstyle.DefaultStyle
import dvb.DvbSubsDecoder
import extraction.ExtractorInput
import extraction.Mp4VttDecoder
import extraction.SeekMap
import extraction.UnseekableSeekMap
import extractor.ExtractorOutput
import app.focus.ContentScope
import format.Format
import injection.Factory
import sample.SampleMetadata
import sample.SampleSink
import seek.SeekHandler
import ssa.SsaDecoder
import styling.CueStyle
import styling.SubtitleSupport
import subrip.SubRipDecoder
import ttml.TtmlDecoder
import tx3g.Tx3gDecoder
import vtt.VttDecoder
import java.nio.charset.StandardCharsets
import java.util.Arrays

class SubtitleDecoderFactory(@JvmField val formatType: Int) : DecoderProvider, HeadlineLambda, SubtitleSupport, androidx.datastore.preferences.protobuf.e_2, ExtractorOutput, SeekHandler, SampleSink {

    /**
     * Any Factory yields formatType 24, which getScale handles in its default branch.
     */
    constructor(factory: Factory) : this(24)

    override fun supportsMimeType(format: Format): Boolean {
        val mimeType: String? = format.sampleMimeType
        return mimeType == "text/x-ssa" || mimeType == "text/vtt" || mimeType == "application/x-mp4-vtt" || mimeType == "application/x-subrip" || mimeType == "application/x-quicktime-tx3g" || mimeType == "application/pgs" || mimeType == "application/vobsub" || mimeType == "application/dvbsubs" || mimeType == "application/ttml+xml"
    }

    override fun apply(t: Any?): Any? {
        return (t as t1_2).a()
    }

    /**
     * Copies length bytes starting at startIndex into a new array.
     */
    override fun b(value: ByteArray, startIndex: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(value, startIndex, length + startIndex)
    }

    /**
     * Divides a constant picked by formatType by the display dpi; the default constant is 72, so
     * at 144 dpi the result is 0.5.
     */
    override fun getScale(parameters: CueContext): Float {
        val value: Float = when (formatType) {
            0 -> 28.346457f / parameters.metrics.dpi
            1 -> 2.8346457f / parameters.metrics.dpi
            else -> 72f / parameters.metrics.dpi
        }
        return value
    }

    override fun onSampleDiscarded(sample: SampleMetadata, finished: Boolean) {}

    override fun getDefaultStyle(name: String): CueStyle {
        return DefaultStyle.DEFAULT
    }

    /**
     * Reports the stream as unseekable; together with getPosition returning -1 and the empty seek
     * and discard callbacks, this object never moves the read position.
     */
    override fun createSeekMap(): SeekMap {
        return UnseekableSeekMap(-9223372036854775807L)
    }

    override fun getPosition(input: ExtractorInput): Long {
        return -1L
    }

    override fun seek(position: Long) {}

    override fun getCueType(format: Format): Int {
        val mimeType: String? = format.sampleMimeType
        return when (mimeType) {
            "text/x-ssa" -> 1
            "text/vtt" -> 1
            "application/x-mp4-vtt" -> 2
            "application/x-subrip" -> 1
            "application/x-quicktime-tx3g" -> 2
            "application/pgs" -> 2
            "application/vobsub" -> 2
            "application/dvbsubs" -> 2
            "application/ttml+xml" -> 1
            else -> throw IllegalArgumentException(B2_2.k("Unsupported MIME type: ", mimeType))
        }
    }

    /**
     * No sample is ever skipped.
     */
    override fun shouldSkip(sample: SampleMetadata): Boolean {
        return false
    }

    /**
     * Only the SSA, tx3g, vobsub and DVB decoders receive the format's initData; the rest get
     * fixed arguments or none.
     */
    override fun createDecoder(format: Format): SubtitleDecoder {
        val mimeType: String? = format.sampleMimeType
        val initData: List<ByteArray> = format.initData
        return when (mimeType) {
            "text/x-ssa" -> SsaDecoder(initData)
            "text/vtt" -> VttDecoder(12)
            "application/x-mp4-vtt" -> Mp4VttDecoder(1)
            "application/x-subrip" -> SubRipDecoder()
            "application/x-quicktime-tx3g" -> Tx3gDecoder(initData)
            "application/pgs" -> ContentScope(14)
            "application/vobsub" -> ContentScope(initData)
            "application/dvbsubs" -> DvbSubsDecoder(initData)
            "application/ttml+xml" -> TtmlDecoder()
            else -> throw IllegalArgumentException(B2_2.k("Unsupported MIME type: ", mimeType))
        }
    }

    companion object {
        @JvmField
        var instance: SubtitleDecoderFactory? = null

        /**
         * Binary search over the sorted, newline-separated entries in [bytes] for the
         * labels from [labelIndex] on, joined by dots. Returns the matching entry or null.
         */
        @JvmStatic
        fun findEntry(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // low and high are byte offsets, not entry indices. Example: bytes "a\nb\nc\n" and
            // label "b": mid 3 is a newline, so the probe is "c"; 'b' minus 'c' is negative,
            // setting high to 3; then mid 1 probes "b", both sides end together and "b" is
            // returned.
            var low = 0
            var high = bytes.size
            while (low < high) {
                // Back up to the newline before the middle entry.
                var lineBreak = (low + high) / 2
                // Stops at the newline or at -1 when the probe lies in the first entry, which
                // makes lineStart 0.
                while (lineBreak > -1 && bytes[lineBreak] != '\n'.code.toByte()) {
                    lineBreak--
                }
                val lineStart = lineBreak + 1

                // Find the newline that ends the entry.
                var offset = 1
                // Starting at offset 1 means each entry needs at least one byte and must end in a
                // newline, the last one included.
                while (bytes[lineStart + offset] != '\n'.code.toByte()) {
                    offset++
                }
                val lineEnd = lineStart + offset
                val lineLength = lineEnd - lineStart

                // Compares the labels from labelIndex, read as if joined by dots, byte by byte
                // with the entry; masking with 0xff compares bytes unsigned, so entries must be
                // sorted in that order.
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var lineByteIndex = 0
                var compareResult = 0
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        labelByte = labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    compareResult = labelByte - (bytes[lineStart + lineByteIndex].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    lineByteIndex++
                    labelByteIndex++
                    if (lineByteIndex == lineLength) {
                        // Entry used up, while labels may remain.
                        break
                    }
                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        // All labels used up, while the entry may have bytes left.
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // -1 because the increment after the dot is compared brings it back to 0 for
                    // the next label's first byte.
                    labelByteIndex = -1
                }

                // Positive means the query sorts after this entry, so the search resumes just past
                // its newline.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // On a tie the side with bytes left is longer and sorts later; dots still to
                    // come are not counted, which only matters for telling zero from nonzero.
                    val lineBytesLeft = lineLength - lineByteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }
                    if (labelBytesLeft >= lineBytesLeft) {
                        if (labelBytesLeft <= lineBytesLeft) {
                            // Both sides used up at once: exact match.
                            return String(bytes, lineStart, lineLength, StandardCharsets.UTF_8)
                        }
                        // Labels still have bytes, so the query is longer and sorts after this
                        // entry.
                        low = lineEnd + 1
                        continue
                    }
                }
                // Query sorts before this entry, by mismatch or as a shorter prefix; high drops to
                // the newline before it, or to -1 for the first entry, which ends the loop.
                high = lineBreak
            }
            // Range emptied without an exact match.
            return null
        }

        @JvmStatic
        fun merge(styledCues: CueList?, normalCues: CueList?): CueList? {
            // A null styledCues returns normalCues unchanged, null included; otherwise
            // styledCues.combine joins the two.
            return if (styledCues == null) {
                normalCues
            } else styledCues.combine(normalCues)
        }
    }
}
