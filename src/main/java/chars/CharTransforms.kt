package chars

import buffers.TextSnapshot
import node.OffsetTracker
import textinput.TextTransform

/** Character-level rewrites of a text field's text. */
object CharTransforms {
    /**
     * Returns [snapshot] itself when [transform] replaces nothing, else the rewritten text, with
     * each replacement recorded in [tracker].
     */
    @JvmStatic
    fun replaceUnsupportedChars(snapshot: TextSnapshot, transform: TextTransform, tracker: OffsetTracker): CharSequence {
        var builder: StringBuilder? = null
        for (i in snapshot.indices) {
            val replacement = transform.replacement(snapshot[i])
            if (replacement != null) {
                if (builder == null) builder = StringBuilder(snapshot.subSequence(0, i))
                tracker.record(builder.length, replacement.length - 1)
                builder.append(replacement)
            } else {
                builder?.append(snapshot[i])
            }
        }
        return builder ?: snapshot
    }
}
