package app.ui4

/** A realtime conversation event: its [item], stamped at [timestamp] (milliseconds since the epoch). */
data class RealtimeEvent(val item: RealtimeItem, val timestamp: Long)

/** A realtime conversation item: its content items. */
data class RealtimeItem(val content: List<RealtimeContent>)
