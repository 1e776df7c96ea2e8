package app.list

/** One measured layout pass of a lazy list. */
interface Selection : ScrollLayout {
    /**
     * This layout moved by [delta] pixels without a new measure pass, or null when the move would
     * bring new items in or take visible ones out, so that a remeasure is needed.
     */
    fun withScrollDelta(delta: Int, updateAnimations: Boolean): Selection?
}
