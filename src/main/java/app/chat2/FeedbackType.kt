package app.chat2

/** A negative-feedback option on an answer; category names it to analytics. */
abstract class FeedbackType {
    abstract val category: String
}
