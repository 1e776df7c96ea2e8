package results

/** What an action came to; NONE when it had nothing to do. */
enum class Outcome {
    NONE,
}
