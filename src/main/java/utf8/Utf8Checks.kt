package utf8

/** UTF-8 byte checks. */
object Utf8Checks {
    /** Whether [b] is not a continuation byte (10xxxxxx). */
    @JvmStatic
    fun isNotTrailingByte(b: Byte): Boolean = b > -65
}
