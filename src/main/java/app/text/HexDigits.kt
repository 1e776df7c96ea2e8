package app.text

/** Hex digits of bytes, and hex parsing, for the text forms of ids (UUIDs). */
object HexDigits {
    private const val DIGITS = "0123456789abcdef"

    /** For each byte value, its two lower-case hex digits: the first in the high 8 bits, the second in the low 8. */
    @JvmField
    val BYTE_TO_HEX_DIGITS: IntArray = IntArray(256) { (DIGITS[it shr 4].code shl 8) or DIGITS[it and 15].code }

    /** The hex digits of [text] from [start] to [end] as a number; a non-hex character throws IllegalArgumentException. */
    @JvmStatic
    fun parseHexLong(start: Int, end: Int, text: String): Long {
        var result = 0L
        for (index in start until end) {
            val digit = Character.digit(text[index], 16)
            require(digit >= 0) { "Expected a hexadecimal digit at index $index, but was '${text[index]}'" }
            result = (result shl 4) or digit.toLong()
        }
        return result
    }
}
