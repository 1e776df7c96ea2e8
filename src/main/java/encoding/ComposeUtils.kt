package encoding

private const val HEX_DIGITS = "0123456789abcdef"

object ComposeUtils {
    /**
     * Writes bytes startIndex until endIndex of value (byte 0 the highest) as two lowercase hex
     * digits each into dest, from destOffset on.
     */
    fun writeLongAsPairs(value: Long, dest: ByteArray, destOffset: Int, startIndex: Int, endIndex: Int) {
        var out = destOffset
        for (i in startIndex until endIndex) {
            val byte = ((value shr ((7 - i) * 8)) and 0xFF).toInt()
            dest[out++] = HEX_DIGITS[byte shr 4].code.toByte()
            dest[out++] = HEX_DIGITS[byte and 0xF].code.toByte()
        }
    }
}
