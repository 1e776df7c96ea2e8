package app.grid

/** One measured layout pass of a lazy grid. */
interface Anchor {
    val canScrollForward: Boolean
    val canScrollBackward: Boolean

    /**
     * This layout moved by [delta] pixels without a new measure pass, or null when the move would
     * bring new items in or take visible ones out, so that a remeasure is needed.
     */
    fun withScrollDelta(delta: Int, updateAnimations: Boolean): Anchor?
}
