package textinput

/** Maps offsets in a stored text to offsets in its shown form. */
fun interface OffsetMapping {
    fun map(offset: Int): Int
}
