package chat

/** A thinking step that shows the text of a tool call. */
data class TaskStep(val id: String, val lines: List<String>)
