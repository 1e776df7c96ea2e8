package tags

/** The tag of a text of a response step, by its [value] on the wire. */
enum class StepTag(val value: String) {
    ANSWER("answer"),
    TEXT("text"),
    TOOL_CALL("tool_call"),
    TOOL_RESULT("tool_result"),
}
