package invalidation

/** Marks parts of a node out of date so they are computed again. */
object NodeInvalidation {
    @JvmStatic
    fun invalidateSemantics(node: InvalidatableNode) {
        node.semanticsValid = false
    }

    @JvmStatic
    fun invalidatePlacement(node: InvalidatableNode) {
        node.placementValid = false
    }

    @JvmStatic
    fun invalidateDraw(node: InvalidatableNode) {
        node.drawValid = false
    }
}
