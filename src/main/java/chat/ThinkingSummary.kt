package chat

/** A response's thinking: its segments, how many sources its steps found, its title and whether it is shown open. */
data class ThinkingSummary(
    val segments: List<ThinkingSegment>,
    val sourceCount: Int,
    val title: String?,
    val expanded: Boolean,
)
