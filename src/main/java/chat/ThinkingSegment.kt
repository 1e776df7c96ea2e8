package chat

/** One part of a response's thinking: its answer text and the steps (TaskStep, ToolStep) that led to it, newest first. */
data class ThinkingSegment(val text: String? = null, val steps: List<Any>? = null)
