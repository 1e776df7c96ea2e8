package tokens

/** The tokens a pattern can match, in the order first seen. */
class TokenSet {
    val tokens: MutableSet<String> = LinkedHashSet()

    fun add(token: String) {
        tokens.add(token)
    }
}
