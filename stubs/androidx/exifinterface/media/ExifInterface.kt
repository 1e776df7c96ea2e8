// Stands in for androidx.exifinterface's ExifInterface (Google Maven only): reading the orientation
// tag of a JPEG stream, the one member the upload repository calls; the constants keep the real values.
package androidx.exifinterface.media

import java.io.InputStream

class ExifInterface(stream: InputStream) {
    private val orientation: Int = readOrientation(stream.readBytes())

    fun getAttributeInt(tag: String, defaultValue: Int): Int =
        if (tag == TAG_ORIENTATION && orientation != 0) orientation else defaultValue

    companion object {
        const val TAG_ORIENTATION = "Orientation"
        const val ORIENTATION_NORMAL = 1
        const val ORIENTATION_ROTATE_180 = 3
        const val ORIENTATION_ROTATE_90 = 6
        const val ORIENTATION_ROTATE_270 = 8

        /** The orientation entry (0x0112) of the APP1 Exif block of a JPEG, or 0 when there is none. */
        private fun readOrientation(b: ByteArray): Int {
            if (b.size < 4 || (b[0].toInt() and 0xff) != 0xff || (b[1].toInt() and 0xff) != 0xd8) return 0
            var i = 2
            while (i + 4 <= b.size && (b[i].toInt() and 0xff) == 0xff) {
                val marker = b[i + 1].toInt() and 0xff
                val len = ((b[i + 2].toInt() and 0xff) shl 8) or (b[i + 3].toInt() and 0xff)
                if (marker == 0xe1 && i + 10 <= b.size && String(b, i + 4, 4, Charsets.US_ASCII) == "Exif") {
                    return orientationInTiff(b, i + 10, minOf(b.size, i + 2 + len))
                }
                i += 2 + len
            }
            return 0
        }

        private fun orientationInTiff(b: ByteArray, start: Int, end: Int): Int {
            if (start + 8 > end) return 0
            val little = b[start].toInt() == 'I'.code
            fun u16(at: Int) = if (little) (b[at].toInt() and 0xff) or ((b[at + 1].toInt() and 0xff) shl 8)
            else ((b[at].toInt() and 0xff) shl 8) or (b[at + 1].toInt() and 0xff)
            fun u32(at: Int) = if (little) u16(at) or (u16(at + 2) shl 16) else (u16(at) shl 16) or u16(at + 2)
            val ifd = start + u32(start + 4)
            if (ifd + 2 > end) return 0
            for (n in 0 until u16(ifd)) {
                val entry = ifd + 2 + n * 12
                if (entry + 12 > end) break
                if (u16(entry) == 0x0112) return u16(entry + 8)
            }
            return 0
        }
    }
}
