package textinput

import node.OffsetTracker

/** Rewrites characters a text field does not accept; [replacement] gives each character's text. */
fun interface TextTransform {
    fun replacement(c: Char): CharSequence?

    companion object {
        /** Moves a packed range through the recorded changes and then through [mapping]. */
        @JvmStatic
        fun mapOffset(packed: Long, tracker: OffsetTracker, mapping: OffsetMapping): Long {
            val start = mapping.map(tracker.map((packed shr 32).toInt()))
            val end = mapping.map(tracker.map(packed.toInt()))
            return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
        }
    }
}
