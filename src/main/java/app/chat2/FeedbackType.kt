package app.chat2

/** TextFeedback's base as it names it: a negative-feedback option (ExpectationOutcome) whose category is its label. */
abstract class FeedbackType : ExpectationOutcome() {
    abstract val category: String

    override fun label(): String = category
}
