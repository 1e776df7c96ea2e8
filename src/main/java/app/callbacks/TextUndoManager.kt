/*
 * Keeps an undo history of TextFieldValue snapshots as a linked chain, newest first. Each entry's
 * primary points to the older entry and its secondary holds the snapshot. A running total of the
 * stored text lengths is kept, and the oldest entry is trimmed once that total goes past the
 * limit.
 */
package app.callbacks

import androidx.compose.ui.text.input.TextFieldValue
import app.callbacks.UndoEntry as TaggedPair

class TextUndoManager {
    var edits: TaggedPair? = null
    var pending: TaggedPair? = null
    val maxLength: Int = 100_000
    var length: Int = 0

    fun recordEdit(value: TextFieldValue) {
        dirty = false
        if (edits?.secondary == value) return
        // When there is no history yet, the text is compared with null, so the very first value is
        // always pushed.
        val hasTextChange = value.annotatedString.text != (edits?.secondary as TextFieldValue?)?.annotatedString?.text
        if (!hasTextChange) {
            // The text is unchanged, so length stays correct without any adjustment.
            edits?.secondary = value // format-only: replace in-place
            return
        }

        // Text content changed — normal path
        edits = TaggedPair(2, edits, value)
        // Any new text change clears pending.
        pending = null
        length += value.annotatedString.text.length
        // Only one oldest entry is dropped per call, so length can stay above maxLength after a
        // very large edit.
        if (length > maxLength) {
            // Walk to the second-to-last edit and drop the oldest one after it.
            var penultimate = edits
            // With just one entry there is nothing older to drop, so that single entry is kept
            // even when it is over the limit.
            if (penultimate?.primary != null) {
                while ((penultimate?.primary as TaggedPair?)?.primary != null) {
                    penultimate = penultimate?.primary as TaggedPair?
                }
                length -= ((penultimate?.primary as TaggedPair?)?.secondary as TextFieldValue?)?.annotatedString?.text?.length ?: 0
                penultimate?.primary = null
            }
        }
    }

        var lastChangeTime: Long? = null
        var dirty = false
}
