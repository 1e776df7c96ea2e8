package app.task.form

/** An error the form shows once. */
enum class ErrorEffect {
    PROMPT_EMPTY,
    SAVE_FAILED,
}
