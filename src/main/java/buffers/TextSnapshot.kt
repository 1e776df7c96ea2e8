package buffers

import text.TextRegion

/** A text field's characters with its selection (packed start and end) and composing region. */
class TextSnapshot(
    @JvmField val text: CharSequence,
    @JvmField val selection: Long,
    val composition: TextRegion?,
) : CharSequence by text {
    override fun toString(): String = text.toString()
}
