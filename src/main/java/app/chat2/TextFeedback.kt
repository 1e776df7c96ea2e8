/*
 * A FeedbackType for free-text feedback whose category is fixed.
 */
package app.chat2

class TextFeedback(
    val feedback: String = "",
) : FeedbackType() {
    /**
     * This is set the same way on every instance and cannot be changed through the constructor.
     */
    override val category: String = "text_feedback"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFeedback) return false

        if (feedback != other.feedback) return false
        // Since every TextFeedback has the same category, only the feedback text can make two of
        // them unequal.
        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        var result = feedback.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

    override fun toString(): String =
        "TextFeedback(feedback=$feedback, category=$category)"
}
