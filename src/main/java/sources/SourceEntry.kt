package sources

/** A source a response cites: its [name] and [value] (its link). */
data class SourceEntry(val name: String, val value: String)
