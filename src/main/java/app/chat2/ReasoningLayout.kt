package app.chat2

/** How an agent message lays out its reasoning (from the response's ui layout). */
enum class ReasoningLayout {
    UNSPECIFIED,
    UNIFIED,
    HEAVY,
    SPLIT,
    FUNCTION_CALL,
}
