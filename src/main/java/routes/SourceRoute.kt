package routes

/** A screen opened from [source] (for example a deep link). */
data class SourceRoute(val source: String) : Route
