/*
 * Builds MP4 files from hand-made atoms and runs Mp4MetadataRewriter over an original and a
 * transcoded copy. The output is expected to be the transcoded file with the original's udta atom
 * appended inside moov. When moov comes before mdat, the stco chunk offsets must also rise by the
 * bytes moov gained. One test reads a 64-bit atom header through ComposeTextFieldsKt.
 */
package app.media.transcode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.textfield.internal.ComposeTextFieldsKt
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.file.Files

class Mp4MetadataRewriterTest {
    /**
     * Each atom is a big-endian size counting its own 8-byte header, then the 4-character type,
     * then the parts in order: atom("ftyp") is 8 bytes and atom("mdat", [1, 2, 3]) is 11.
     */
    private fun atom(type: String, vararg content: ByteArray): ByteArray {
        val body = content.fold(ByteArray(0)) { acc, part -> acc + part }
        val out = ByteArrayOutputStream()
        DataOutputStream(out).apply { writeInt(8 + body.size); writeBytes(type); write(body) }
        return out.toByteArray()
    }

    @Test
    fun theTranscodedVideoGetsTheOriginalsUserData() = runBlocking {
        val dir = Files.createTempDirectory("mp4").toFile()
        val mdat = atom("mdat", byteArrayOf(1, 2, 3))
        val mvhd = atom("mvhd", byteArrayOf(9))
        val original = File(dir, "original.mp4").apply { writeBytes(atom("ftyp") + mdat + atom("moov", mvhd, atom("udta", "made".toByteArray()))) }
        val transcoded = File(dir, "transcoded.mp4").apply { writeBytes(atom("ftyp") + mdat + atom("moov", mvhd)) }
        val output = File(dir, "output.mp4")

        @Suppress("UNCHECKED_CAST")
        (Mp4MetadataRewriter(original, transcoded, output, null) as suspend CoroutineScope.() -> Unit).invoke(this)

        // moov follows mdat here, so growing it moves no media data.
        assertArrayEquals(atom("ftyp") + mdat + atom("moov", mvhd, atom("udta", "made".toByteArray())), output.readBytes())
    }

    @Test
    fun aMediaDataAtomOver4GbKeepsItsSize() {
        val out = ByteArrayOutputStream()
        // A 32-bit size of 1 means a 64-bit size follows the type, here 0x1_0000_0010.
        DataOutputStream(out).apply { writeInt(1); writeBytes("mdat"); writeLong(0x1_0000_0010L) }
        val header = ComposeTextFieldsKt.readSizedRect(DataInputStream(ByteArrayInputStream(out.toByteArray())))

        // The expected value is that size minus the 16 header bytes: 0x1_0000_0000, which does not
        // fit in an Int.
        assertEquals(0x1_0000_0000L, ComposeTextFieldsKt.availableContentWidth(header))
    }

    @Test
    fun aMovieAtomBeforeTheMediaDataMovesItsChunkOffsetsWithIt() = runBlocking {
        val dir = Files.createTempDirectory("mp4").toFile()
        val mvhd = atom("mvhd", byteArrayOf(9))
        val udta = atom("udta", "made".toByteArray())
        val mdat = atom("mdat", byteArrayOf(1, 2, 3))
        // The stco body holds zero version and flags, an entry count of 1, then one 32-bit chunk
        // offset.
        fun trak(offset: Int) = atom("trak", atom("mdia", atom("minf", atom("stbl", atom("stco", ByteBuffer.allocate(12).putInt(0).putInt(1).putInt(offset).array())))))
        // trak(0) is as long as trak(offset), so the offset is where mdat's data begins in the
        // transcoded file: ftyp 8 + moov 69 + mdat header 8 = 85.
        val offset = (atom("ftyp") + atom("moov", mvhd, trak(0))).size + 8
        val original = File(dir, "original.mp4").apply { writeBytes(atom("ftyp") + atom("moov", mvhd, udta) + mdat) }
        val transcoded = File(dir, "transcoded.mp4").apply { writeBytes(atom("ftyp") + atom("moov", mvhd, trak(offset)) + mdat) }
        val output = File(dir, "output.mp4")

        @Suppress("UNCHECKED_CAST")
        (Mp4MetadataRewriter(original, transcoded, output, null) as suspend CoroutineScope.() -> Unit).invoke(this)

        // The 12-byte udta goes after trak, so mdat's data moves to 97 and the stco entry must
        // follow it.
        assertArrayEquals(atom("ftyp") + atom("moov", mvhd, trak(offset + udta.size), udta) + mdat, output.readBytes())
    }
}
