package mp4

import app.media.transcode.AtomHeader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import ui.textfield.internal.ComposeTextFieldsKt.availableContentWidth
import ui.textfield.internal.ComposeTextFieldsKt.readSizedRect

/**
 * Copies an MP4 file atom by atom from [input] to [output], giving the movie atom ('moov') the
 * user-data atom ('udta') [udtaPayload] in place of the one it had (Mp4MetadataRewriter keeps the
 * original video's metadata this way). [flags] is kept as the rewriter passes it (17).
 */
class AtomCopier(
    private val input: DataInputStream,
    private val output: DataOutputStream,
    private val udtaPayload: ByteArray,
    val flags: Int,
) {
    /**
     * Copies the next atom and returns the number of bytes written, or -1 at the end of the input.
     * A top-level 'moov' is rewritten with the new 'udta'; any other atom is copied as it is, its
     * content streamed (a media data atom may be larger than an array holds).
     */
    fun copyNextAtom(topLevel: Boolean): Long {
        val header = try {
            readSizedRect(input)
        } catch (e: EOFException) {
            return -1
        }
        if (!topLevel || header.type != MOOV) {
            writeHeader(output, header.size, header.type, header.extendedHeaderSize)
            val buffer = ByteArray(8192)
            var left = availableContentWidth(header)
            while (left > 0) {
                val n = minOf(left, buffer.size.toLong()).toInt()
                input.readFully(buffer, 0, n)
                output.write(buffer, 0, n)
                left -= n
            }
            return header.size
        }
        val content = ByteArray(availableContentWidth(header).toInt())
        input.readFully(content)
        // The children of moov but its old udta, then the new udta last.
        val children = ByteArrayOutputStream()
        val reader = DataInputStream(ByteArrayInputStream(content))
        var consumed = 0L
        while (consumed < content.size) {
            val child = readSizedRect(reader)
            consumed += child.size
            val childContent = ByteArray(availableContentWidth(child).toInt())
            reader.readFully(childContent)
            if (child.type != UDTA) {
                DataOutputStream(children).apply { writeHeader(this, child.size, child.type, child.extendedHeaderSize); write(childContent) }
            }
        }
        val udta = ByteArrayOutputStream()
        DataOutputStream(udta).apply { writeHeader(this, 8L + udtaPayload.size, UDTA, 0); write(udtaPayload) }
        val moovContent = children.toByteArray() + udta.toByteArray()
        return writeAtom(MOOV, moovContent)
    }

    private fun writeAtom(type: Int, content: ByteArray): Long {
        val size = 8L + content.size
        writeHeader(output, size, type, 0)
        output.write(content)
        return size
    }

    private fun writeHeader(out: DataOutputStream, size: Long, type: Int, extendedHeaderSize: Int) {
        if (extendedHeaderSize == 8) {
            out.writeInt(1)
            out.writeInt(type)
            out.writeLong(size)
        } else {
            out.writeInt(size.toInt())
            out.writeInt(type)
        }
    }

    private companion object {
        /** 'moov' and 'udta' as big-endian ints. */
        const val MOOV = 1836019574
        const val UDTA = 1969517665
    }
}
