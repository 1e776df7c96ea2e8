package selection

/** How a mouse selection grows: by character after one click, by word after two, by paragraph after more. */
enum class Adjustments {
    CHARACTER,
    WORD,
    PARAGRAPH;

    companion object {
        @JvmField
        val forOneClick = CHARACTER

        @JvmField
        val forTwoClicks = WORD

        @JvmField
        val forMoreClicks = PARAGRAPH
    }
}
