package platform

/** What a node knows about its window. */
interface WindowInfo {
    fun isWindowFocused(): Boolean
}
