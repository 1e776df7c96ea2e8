/*
 * Holds deep-search steps, a source count, the expansion state and an optional streaming start
 * mark.
 */
package app.chat2

data class DeepSearchItem(
    val steps: List<Any>,
    val sources: Int,
    val streamingSince: kotlin.time.TimeMark? = null,
    val isExpanded: Boolean
)
