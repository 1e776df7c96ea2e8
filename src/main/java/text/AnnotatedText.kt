package text

/** A text with its styled ranges. */
class AnnotatedText(
    @JvmField val text: String,
    @JvmField val spans: List<Any> = emptyList(),
) {
    override fun toString(): String = text
}
