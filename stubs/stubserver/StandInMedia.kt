// Stands in for the generated videos and their audio that the app's servers make (the assets host serves them):
// small real files made here, no model's work. The video is an MP4 (ISO base media file) of one grey 64x64 JPEG
// frame lasting a second; the audio a WAV of a quarter second of a 440 Hz tone (16-bit mono PCM at 8 kHz).
package stubserver

import okio.Buffer
import okio.ByteString
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

object StandInMedia {
    private const val SIZE = 64

    val VIDEO: ByteString by lazy {
        val image = BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(0x80, 0x80, 0x80); fillRect(0, 0, SIZE, SIZE); dispose() }
        val frame = ByteArrayOutputStream().also { ImageIO.write(image, "jpeg", it) }.toByteArray()
        val matrix = Buffer().writeInt(0x10000).writeInt(0).writeInt(0).writeInt(0).writeInt(0x10000).writeInt(0).writeInt(0).writeInt(0).writeInt(0x40000000)
        val ftyp = box("ftyp", Buffer().writeUtf8("isom").writeInt(0x200).writeUtf8("isommp41"))
        val mdat = box("mdat", Buffer().write(frame))
        val entry = Buffer().write(ByteArray(6)).writeShort(1).write(ByteArray(16)).writeShort(SIZE).writeShort(SIZE)
            .writeInt(0x480000).writeInt(0x480000).writeInt(0).writeShort(1).write(ByteArray(32)).writeShort(24).writeShort(-1)
        val stbl = box("stbl",
            full("stsd", Buffer().writeInt(1).write(box("jpeg", entry))),
            full("stts", Buffer().writeInt(1).writeInt(1).writeInt(1000)),
            full("stsc", Buffer().writeInt(1).writeInt(1).writeInt(1).writeInt(1)),
            full("stsz", Buffer().writeInt(0).writeInt(1).writeInt(frame.size)),
            full("stco", Buffer().writeInt(1).writeInt(ftyp.size + 8)))
        val minf = box("minf", full("vmhd", Buffer().write(ByteArray(8)), flags = 1),
            box("dinf", full("dref", Buffer().writeInt(1).write(full("url ", Buffer(), flags = 1)))), stbl)
        val mdia = box("mdia", full("mdhd", Buffer().writeInt(0).writeInt(0).writeInt(1000).writeInt(1000).writeShort(0x55c4).writeShort(0)),
            full("hdlr", Buffer().writeInt(0).writeUtf8("vide").write(ByteArray(12)).writeUtf8("VideoHandler").writeByte(0)), minf)
        val tkhd = full("tkhd", Buffer().writeInt(0).writeInt(0).writeInt(1).writeInt(0).writeInt(1000).write(ByteArray(16))
            .write(matrix.copy().readByteString()).writeInt(SIZE shl 16).writeInt(SIZE shl 16), flags = 3)
        val mvhd = full("mvhd", Buffer().writeInt(0).writeInt(0).writeInt(1000).writeInt(1000).writeInt(0x10000).writeShort(0x100)
            .write(ByteArray(10)).write(matrix.readByteString()).write(ByteArray(24)).writeInt(2))
        Buffer().write(ftyp).write(mdat).write(box("moov", mvhd, box("trak", tkhd, mdia))).readByteString()
    }

    val AUDIO: ByteString by lazy {
        val rate = 8000
        val samples = Buffer()
        repeat(rate / 4) { samples.writeShortLe((sin(2 * PI * 440 * it / rate) * 8000).toInt()) }
        Buffer().writeUtf8("RIFF").writeIntLe(36 + samples.size.toInt()).writeUtf8("WAVEfmt ").writeIntLe(16).writeShortLe(1).writeShortLe(1)
            .writeIntLe(rate).writeIntLe(rate * 2).writeShortLe(2).writeShortLe(16).writeUtf8("data").writeIntLe(samples.size.toInt())
            .apply { writeAll(samples) }.readByteString()
    }

    /** An ISO BMFF box: its size, its type and its contents. */
    private fun box(type: String, vararg contents: Any): ByteString {
        val body = Buffer()
        contents.forEach { if (it is Buffer) body.writeAll(it) else body.write(it as ByteString) }
        return Buffer().writeInt(8 + body.size.toInt()).writeUtf8(type).apply { writeAll(body) }.readByteString()
    }

    /** A full box: a box whose contents start with its version (0) and flags. */
    private fun full(type: String, contents: Buffer, flags: Int = 0): ByteString = box(type, Buffer().writeInt(flags).apply { writeAll(contents) })
}
