package app.data

/** Index checks of the read-only lists. */
open class ContentContext {
    companion object {
        /** Throws unless [index] is a position in a list of [size] elements (0 to size inclusive). */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }
}
