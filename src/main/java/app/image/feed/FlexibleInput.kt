package app.image.feed

/** Feedback on a generated image; type names the kind sent. */
interface FlexibleInput {
    fun getType(): String
}
