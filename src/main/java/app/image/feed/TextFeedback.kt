package app.image.feed

/**
 * Data class containing feedback information.
 */
data class TextFeedback(
    val feedback: String,
) : FlexibleInput {

    /**
     * Fixed type tag for every text feedback, whatever its string holds.
     */
    override fun getType(): String = "text_feedback"
}
