package mp4

import app.media.transcode.AtomHeader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.nio.ByteBuffer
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
    /** Whether a media data atom ('mdat') has been copied; a moov copied before one moves it. */
    private var mediaCopied = false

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
            if (header.type == MDAT) mediaCopied = true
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
        // A moov ahead of the media data moves that data by its change in size; its chunk offsets follow.
        if (!mediaCopied) shiftChunkOffsets(ByteBuffer.wrap(moovContent), 0, moovContent.size, 8L + moovContent.size - header.size)
        return writeAtom(MOOV, moovContent)
    }

    /**
     * Adds [shift] to the entries of the chunk offset atoms ('stco', 'co64') among the atoms of
     * [atoms] from [from] to [to], looking into trak, mdia, minf and stbl.
     */
    private fun shiftChunkOffsets(atoms: ByteBuffer, from: Int, to: Int, shift: Long) {
        val reader = DataInputStream(ByteArrayInputStream(atoms.array(), from, to - from))
        while (reader.available() > 0) {
            val at = to - reader.available()
            val atom = readSizedRect(reader)
            val body = at + 8 + atom.extendedHeaderSize
            when (atom.type) {
                TRAK, MDIA, MINF, STBL -> shiftChunkOffsets(atoms, body, at + atom.size.toInt(), shift)
                STCO -> for (i in 0 until atoms.getInt(body + 4)) atoms.putInt(body + 8 + 4 * i, (atoms.getInt(body + 8 + 4 * i) + shift).toInt())
                CO64 -> for (i in 0 until atoms.getInt(body + 4)) atoms.putLong(body + 8 + 8 * i, atoms.getLong(body + 8 + 8 * i) + shift)
            }
            reader.skip(availableContentWidth(atom))
        }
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
        /** 'moov', 'udta', 'mdat' and the chunk offset atoms and their parents as big-endian ints. */
        const val MOOV = 1836019574
        const val UDTA = 1969517665
        const val MDAT = 1835295092
        const val TRAK = 1953653099
        const val MDIA = 1835297121
        const val MINF = 1835626086
        const val STBL = 1937007212
        const val STCO = 1937007471
        const val CO64 = 1668232756
    }
}
