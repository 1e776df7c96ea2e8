// Stands in for Compose foundation's internal TextUndoOperation merge (not public in the served
// artifact): two typing edits in a row become one undo step.
package me

import N2.d_2

object a_2 {
    /** Merge window: edits further apart than this stay separate undo steps. */
    private const val MERGE_INTERVAL_MILLIS = 5_000L

    /**
     * [next] joined to [previous] when both are mergeable insertions, [next] starts where [previous]
     * ended, within the merge window, and neither inserts a line break; else null.
     */
    @JvmStatic
    fun N(previous: d_2, next: d_2): d_2? {
        if (!previous.canMerge || !next.canMerge) return null
        if (next.timeInMillis - previous.timeInMillis >= MERGE_INTERVAL_MILLIS) return null
        if (previous.preText.isNotEmpty() || next.preText.isNotEmpty()) return null
        if (previous.postText.contains('\n') || next.postText.contains('\n')) return null
        if (previous.index + previous.postText.length != next.index) return null
        return d_2(previous.index, "", previous.postText + next.postText, previous.timeInMillis)
    }
}
