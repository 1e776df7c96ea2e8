package app.feedback

/** Where the feedback sheet was opened from. */
enum class FeedbackSource
