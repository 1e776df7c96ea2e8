package parsing

/** Parses numbers typed into the forms. */
object NumberParsing {
    /** The whole number [text] holds, or null when it holds none (blank, letters, out of range). */
    fun parseIntOrNull(text: String): Int? = text.trim().toIntOrNull()
}
