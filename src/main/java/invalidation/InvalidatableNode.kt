package invalidation

/** A node whose semantics, placement and drawing can be marked out of date. */
open class InvalidatableNode {
    @JvmField var semanticsValid: Boolean = true
    @JvmField var placementValid: Boolean = true
    @JvmField var drawValid: Boolean = true
}
